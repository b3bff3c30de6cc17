package graph.view;

import graph.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The realizer of a node: its box, labels, ports, type and selection, and how it is painted.
 */
public class NodeBox implements graph.layout.NodeLayout, graph.layout.Bounds, graph.layout.ItemLayout {
   public static boolean DEBUG;
   public static boolean earlyExit;
   Node node;
   double x;
   double y;
   double width = 30;
   double height = 30;
   boolean selected;
   boolean filled = true;
   boolean animating;
   byte type;
   Color fillColor = new Color(0xCCCCFF);
   final ArrayList<NodeLabel> labels = new ArrayList<>();
   final ArrayList<Port> ports = new ArrayList<>();

   public NodeBox() {
   }

   public NodeBox(NodeBox src) {
      x = src.x;
      y = src.y;
      width = src.width;
      height = src.height;
      filled = src.filled;
      type = src.type;
      fillColor = src.fillColor;
      for(NodeLabel l : src.labels) {
         addLabel(new NodeLabel(l.getText()));
      }
   }

   public Node getNode() {
      return node;
   }

   public d.graph.GraphElement getElement() {
      return node;
   }

   public void setNode(Node n) {
      node = n;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public double getCenterX() {
      return x + width / 2;
   }

   public double getCenterY() {
      return y + height / 2;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public void setCenter(double cx, double cy) {
      setLocation(cx - width / 2, cy - height / 2);
   }

   public void setSize(double w, double h) {
      width = w;
      height = h;
   }

   public void moveBy(double dx, double dy) {
      setLocation(x + dx, y + dy);
   }

   public graph.geom.Rect getBounds() {
      return new graph.geom.Rect(x, y, width, height);
   }

   public graph.geom.Outline getOutline() {
      return new graph.geom.Outline(getBounds());
   }

   public boolean contains(double px, double py) {
      return px >= x && px <= x + width && py >= y && py <= y + height;
   }

   /**
    * True when the whole box lies inside the given rectangle.
    */
   public boolean isInBox(double bx, double by, double bw, double bh) {
      return x >= bx && y >= by && x + width <= bx + bw && y + height <= by + bh;
   }

   public void addBounds(Rectangle r) {
      r.add(new Rectangle2D.Double(x, y, width, height).getBounds());
   }

   public void addBoundsOfType(Rectangle r, byte t) {
      if(type == t) {
         addBounds(r);
      }
   }

   /**
    * Adds this box to the given bounds; a negative width marks the bounds as empty.
    */
   public void computeBounds(Rectangle2D.Double r) {
      if(r.width < 0) {
         r.setRect(x, y, width, height);
      } else {
         r.add(new Rectangle2D.Double(x, y, width, height));
      }
   }

   public void includeIn(Rectangle2D.Double r) {
      computeBounds(r);
   }

   public boolean isSelected() {
      return selected;
   }

   /** A change of the selection is reported to the model's selection listeners. */
   public void setSelected(boolean s) {
      if(s != selected) {
         selected = s;
         if(node != null && node.getGraph() != null) {
            node.getGraph().fireSelectionEvent(node);
         }
      }
   }

   public void setFilled(boolean f) {
      filled = f;
   }

   public void setAnimating(boolean a) {
      animating = a;
   }

   public byte getType() {
      return type;
   }

   public void setType(byte t) {
      type = t;
   }

   public int labelCount() {
      return labels.size();
   }

   public NodeLabel getLabel(int i) {
      return labels.get(i);
   }

   public void addLabel(NodeLabel l) {
      l.owner = this;
      labels.add(l);
   }

   public void removeLabel(int i) {
      labels.remove(i);
   }

   public String getLabelText() {
      return labels.isEmpty() ? "" : labels.get(0).getText();
   }

   public void setLabelText(String text) {
      if(labels.isEmpty()) {
         addLabel(new NodeLabel(text));
      } else {
         labels.get(0).setText(text);
      }
   }

   public int portCount() {
      return ports.size();
   }

   public Port getPort(int i) {
      return ports.get(i);
   }

   public void addPort(Port p) {
      ports.add(p);
   }

   public Iterator ports() {
      return new ArrayList<>(ports).iterator();
   }

   public void removePort(int i) {
      ports.remove(i);
   }

   /**
    * Fills the box (when filled), frames it, thicker when selected, and writes the first label in
    * the middle.
    */
   public void paint(Graphics2D g) {
      Rectangle2D.Double r = new Rectangle2D.Double(x, y, width, height);
      if(filled) {
         g.setColor(fillColor);
         g.fill(r);
      }
      g.setColor(Color.black);
      g.draw(r);
      if(selected) {
         g.draw(new Rectangle2D.Double(x - 2, y - 2, width + 4, height + 4));
      }
      String text = getLabelText();
      if(!text.isEmpty()) {
         int w = g.getFontMetrics().stringWidth(text);
         g.drawString(text, (float)(getCenterX() - w / 2.0), (float)(getCenterY() + g.getFontMetrics().getAscent() / 2.0));
      }
   }

   /**
    * Paints the box alone, without labels.
    */
   public void paintSloppy(Graphics2D g) {
      g.setColor(filled ? fillColor : Color.black);
      g.fill(new Rectangle2D.Double(x, y, width, height));
   }
}
