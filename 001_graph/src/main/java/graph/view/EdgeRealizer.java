package graph.view;

import graph.base.Edge;
import graph.geom.Location;
import graph.geom.Point;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * The realizer of an edge: end points relative to the node centres (held by the ports), the bends
 * between them, arrows, line style, labels and selection. Its path runs from where the first
 * segment leaves the source box, through the bends, to where the last segment enters the target
 * box; a PortHandler paints it.
 */
public class EdgeRealizer implements graph.layout.EdgeLayout, graph.layout.EdgePath {
   private static final Color HIGHLIGHT = new Color(255, 200, 0, 160);
   private static final Stroke HIGHLIGHT_STROKE = new BasicStroke(3);
   Edge edge;
   private GraphModel model;
   final PointList bends = new PointList();
   Port sourcePort = new Port(0, 0);
   Port targetPort = new Port(0, 0);
   PortConstraint sourceConstraint;
   PortConstraint targetConstraint;
   ArrowType sourceArrow = ArrowType.NONE;
   ArrowType targetArrow = ArrowType.NONE;
   LineStroke lineStroke = LineStroke.DEFAULT;
   Color lineColor = Color.black;
   boolean selected;
   boolean visible = true;
   boolean smoothedBends;
   boolean orthogonal;
   byte type;
   PortHandler painter = new BaseEdgePainter();
   final ArrayList<EdgeLabel> labels = new ArrayList<>();
   private GeneralPath path;

   public EdgeRealizer() {
   }

   public EdgeRealizer(EdgeRealizer src) {
      for(Bend b : src.bends) {
         bends.add(new Bend(this, b.x, b.y));
      }
      sourcePort = new Port(src.sourcePort.offsetX, src.sourcePort.offsetY);
      targetPort = new Port(src.targetPort.offsetX, src.targetPort.offsetY);
      sourceArrow = src.sourceArrow;
      targetArrow = src.targetArrow;
      lineStroke = src.lineStroke;
      lineColor = src.lineColor;
      smoothedBends = src.smoothedBends;
      type = src.type;
      painter = src.painter;
      for(EdgeLabel l : src.labels) {
         addLabel(new EdgeLabel(l.getText()));
      }
   }

   public EdgeRealizer copy() {
      return createCopy();
   }

   public EdgeRealizer createCopy() {
      return new EdgeRealizer(this);
   }

   public Edge getEdge() {
      return edge;
   }

   /** The realizer stays with the model of its edge, also while the edge is out of the graph. */
   public void setEdge(Edge e) {
      edge = e;
      if(e.getGraph() != null) {
         model = e.getGraph();
      }
      invalidatePath();
   }

   public graph.base.Connection getConnection() {
      return edge;
   }

   public GraphModel getGraphModel() {
      return model;
   }

   public GraphModel getGraph() {
      return getGraphModel();
   }

   /** The model whose overlay rendering hint applies to this edge. */
   public Canvas getHost() {
      return getGraphModel();
   }

   public NodeBox getSourceNode() {
      return getGraphModel().getNodeRealizerOf(edge.source());
   }

   public NodeBox getTargetNode() {
      return getGraphModel().getNodeRealizerOf(edge.target());
   }

   public NodeBox getSourceRealizer() {
      return getSourceNode();
   }

   public NodeBox getTargetRealizer() {
      return getTargetNode();
   }

   public NodeBox getSourceNodeBox() {
      return getSourceNode();
   }

   public NodeBox getTargetNodeBox() {
      return getTargetNode();
   }

   public PortOffset getSourceOffset() {
      return sourcePort;
   }

   public PortOffset getTargetOffset() {
      return targetPort;
   }

   public Bend getFirstBend() {
      return firstBend();
   }

   public Bend getLastBend() {
      return lastBend();
   }

   public Bend getBendAt(int i) {
      return bends.get(i);
   }

   public BendCursor getBendCursor() {
      return bends();
   }

   /** Bends an edit may not change; none here. */
   public int getFixedBendCount() {
      return 0;
   }

   /**
    * A new bend after (dir 0) or before (dir 1) the reference bend; with no reference it goes last
    * (dir 0) or first (dir 1).
    */
   public Bend insertBend(double x, double y, Bend ref, int dir) {
      Bend b = new Bend(this, x, y);
      int i = ref == null ? (dir == 0 ? bends.size() : 0) : bends.indexOf(ref) + (dir == 0 ? 1 : 0);
      bends.add(i, b);
      invalidatePath();
      return b;
   }

   /** A bend of this edge at the point's place. */
   public Bend insertBend(Waypoint p, Bend ref, int dir) {
      return insertBend(p.getX(), p.getY(), ref, dir);
   }

   public EndDecoration getSourceDecoration() {
      return sourceArrow;
   }

   public EndDecoration getTargetDecoration() {
      return targetArrow;
   }

   public void setSourceDecoration(EndDecoration d) {
      setSourceArrow((ArrowType)d);
   }

   public void setTargetDecoration(EndDecoration d) {
      setTargetArrow((ArrowType)d);
   }

   public LineStroke getLineType() {
      return lineStroke;
   }

   /** The painter is the edge's appearance. */
   public PortHandler getAppearance() {
      return painter;
   }

   public void setAppearance(PortHandler p) {
      painter = p;
   }

   /** The 1-based number of the path segment at the point, 0 for none. */
   public int findSegment(double x, double y) {
      return new EdgeHitTester().hitSegment(this, bends, getPath(), x, y);
   }

   /** Puts the source end at an absolute point. */
   public void setSourcePoint(double x, double y) {
      NodeBox n = getSourceNode();
      setSourcePoint(new Point(x - n.getCenterX(), y - n.getCenterY()));
   }

   public boolean isOrthogonal() {
      return orthogonal;
   }

   public void setOrthogonal(boolean orthogonal) {
      this.orthogonal = orthogonal;
   }

   public EdgeRealizer getCopy() {
      return createCopy();
   }

   public boolean containsPoint(double x, double y) {
      return new EdgeHitTester().hitTest(this, bends, getPath(), x, y);
   }

   /** Takes the bend off this edge; null when it is not one of its bends. */
   public Bend transferBend(Bend b) {
      return bends.contains(b) ? removeBend(b) : null;
   }

   /** Bends an edge keeps when bends are moved to its ends; none. */
   public int getMinBends() {
      return 0;
   }

   public EdgeEndpoint getSourceEndpoint() {
      return sourcePort;
   }

   public EdgeEndpoint getTargetEndpoint() {
      return targetPort;
   }

   public void setSourceEndpoint(EndpointSnapshot s) {
      setSourcePort(s);
   }

   public void setTargetEndpoint(EndpointSnapshot s) {
      setTargetPort(s);
   }

   public void expandBounds(Rectangle2D.Double r) {
      Rectangle2D b = getPath().getBounds2D();
      if(r.width < 0) {
         r.setRect(b);
      } else {
         r.add(b);
      }
   }

   /** The labels are the slots anchored on the path. */
   public int getSlotCount() {
      return labels.size();
   }

   public PathSlot getSlot(int i) {
      return new PathSlot(labels.get(i));
   }

   public void removeSlot(int i) {
      removeLabel(i);
   }

   public NodeBox getSourceBox() {
      return getSourceNode();
   }

   public NodeBox getTargetBox() {
      return getTargetNode();
   }

   public Bend appendBend(double x, double y) {
      return addBend(x, y);
   }

   public void fillBounds(Rectangle2D.Double r) {
      expandBounds(r);
   }

   public Bend firstBend() {
      return bends.get(0);
   }

   public Bend lastBend() {
      return bends.isEmpty() ? null : bends.get(bends.size() - 1);
   }

   public int pointCount() {
      return bends.size();
   }

   public graph.geom.Coordinate getPoint(int i) {
      return new graph.geom.Coordinate(bends.get(i).x, bends.get(i).y);
   }

   public Port getSourcePort() {
      return sourcePort;
   }

   public Port getTargetPort() {
      return targetPort;
   }

   void setSourcePort(Port p) {
      sourcePort = p == null ? new Port(0, 0) : p;
      invalidatePath();
   }

   void setTargetPort(Port p) {
      targetPort = p == null ? new Port(0, 0) : p;
      invalidatePath();
   }

   /** The source end point, relative to the source node's centre. */
   public graph.geom.Coordinate getSourcePoint() {
      return new graph.geom.Coordinate(sourcePort.offsetX, sourcePort.offsetY);
   }

   public graph.geom.Coordinate getTargetPoint() {
      return new graph.geom.Coordinate(targetPort.offsetX, targetPort.offsetY);
   }

   public void setSourcePoint(Location p) {
      sourcePort.setOffset(p.getX(), p.getY());
      invalidatePath();
   }

   public void setTargetPoint(Location p) {
      targetPort.setOffset(p.getX(), p.getY());
      invalidatePath();
   }

   public ArrowType getSourceArrow() {
      return sourceArrow;
   }

   public ArrowType getTargetArrow() {
      return targetArrow;
   }

   public void setSourceArrow(Arrow a) {
      sourceArrow = (ArrowType)a;
      invalidatePath();
   }

   public void setTargetArrow(Arrow a) {
      targetArrow = (ArrowType)a;
      invalidatePath();
   }

   /** The arrows are placed from the path; a changed end recomputes it. */
   public void updateArrows() {
      invalidatePath();
   }

   public int bendCount() {
      return bends.size();
   }

   public int getBendCount() {
      return bends.size();
   }

   public Bend getBend(int i) {
      return bends.get(i);
   }

   public BendCursor bends() {
      return new BendCursor(new ArrayList<>(bends));
   }

   public BendCursor getBends() {
      return bends();
   }

   public Bend addBend(double x, double y) {
      Bend b = new Bend(this, x, y);
      bends.add(b);
      invalidatePath();
      return b;
   }

   public void addPoint(double x, double y) {
      addBend(x, y);
   }

   /**
    * Puts the bend after (dir 1) or before (dir 0) the reference bend; with no reference it becomes
    * the first bend for dir 1 and the last one otherwise.
    */
   public void addBend(Bend b, Bend ref, int dir) {
      int i = ref == null ? (dir == 1 ? 0 : bends.size()) : bends.indexOf(ref) + (dir == 1 ? 1 : 0);
      bends.add(i, b);
      invalidatePath();
   }

   public Bend removeBend(Bend b) {
      bends.remove(b);
      invalidatePath();
      return b;
   }

   public void clearBends() {
      bends.clear();
      invalidatePath();
   }

   /** Called by a bend after it moved; the path is then rebuilt on the next use. */
   public void bendMoved(Bend b, double oldX, double oldY) {
      invalidatePath();
   }

   public void refresh() {
      invalidatePath();
   }

   public void invalidatePath() {
      path = null;
   }

   public byte getType() {
      return type;
   }

   public void setType(byte t) {
      type = t;
   }

   public boolean isSelected() {
      return selected;
   }

   /** A change of the selection is reported to the model's selection listeners. */
   public void setSelected(boolean s) {
      if(s != selected) {
         selected = s;
         GraphModel m = getGraphModel();
         if(m != null) {
            m.fireSelectionEvent(edge);
         }
      }
   }

   public boolean isVisible() {
      return visible;
   }

   public void setVisible(boolean v) {
      visible = v;
   }

   public boolean isHittable() {
      return visible;
   }

   public boolean isSmoothedBends() {
      return smoothedBends;
   }

   public void setSmoothedBends(boolean s) {
      smoothedBends = s;
      invalidatePath();
   }

   public LineStroke getLineStroke() {
      return lineStroke;
   }

   public void setLineType(LineStroke s) {
      lineStroke = s;
   }

   public Color getLineColor() {
      return lineColor;
   }

   public void setLineColor(Color c) {
      lineColor = c;
   }

   public Paint getLinePaint() {
      return lineColor;
   }

   public static Paint getHighlightPaint() {
      return HIGHLIGHT;
   }

   public static Stroke getHighlightStroke() {
      return HIGHLIGHT_STROKE;
   }

   public void setPainter(PortHandler p) {
      painter = p;
   }

   public int labelCount() {
      return labels.size();
   }

   public EdgeLabel getLabel(int i) {
      return labels.get(i);
   }

   public void addLabel(EdgeLabel l) {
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
         addLabel(new EdgeLabel(text));
      } else {
         labels.get(0).setText(text);
      }
   }

   private Point2D sourceCenter() {
      NodeBox n = getSourceNode();
      return new Point2D.Double(sourcePort.getX(n), sourcePort.getY(n));
   }

   private Point2D targetCenter() {
      NodeBox n = getTargetNode();
      return new Point2D.Double(targetPort.getX(n), targetPort.getY(n));
   }

   /** Where the first segment leaves the source box. */
   public Point2D getSourceIntersection() {
      Point2D next = bends.isEmpty() ? targetCenter() : new Point2D.Double(bends.get(0).x, bends.get(0).y);
      return clip(getSourceNode(), sourceCenter(), next);
   }

   /** Where the last segment enters the target box. */
   public Point2D getTargetIntersection() {
      Point2D prev = bends.isEmpty() ? sourceCenter() : new Point2D.Double(bends.get(bends.size() - 1).x, bends.get(bends.size() - 1).y);
      return clip(getTargetNode(), targetCenter(), prev);
   }

   /**
    * The point on the segment from inside to outside where it crosses the box border, found by
    * halving; an outside point that lies in the box gives the inside point back.
    */
   private static Point2D clip(NodeBox box, Point2D inside, Point2D outside) {
      if(box.contains(outside.getX(), outside.getY()) || !box.contains(inside.getX(), inside.getY())) {
         return inside;
      }
      double lo = 0;
      double hi = 1;
      for(int i = 0; i < 30; i++) {
         double mid = (lo + hi) / 2;
         if(box.contains(inside.getX() + (outside.getX() - inside.getX()) * mid, inside.getY() + (outside.getY() - inside.getY()) * mid)) {
            lo = mid;
         } else {
            hi = mid;
         }
      }
      return new Point2D.Double(inside.getX() + (outside.getX() - inside.getX()) * hi, inside.getY() + (outside.getY() - inside.getY()) * hi);
   }

   public void prepareForPaint() {
      getPath();
   }

   public GeneralPath getPath() {
      if(path == null) {
         GeneralPath p = new GeneralPath();
         Point2D s = getSourceIntersection();
         p.moveTo((float)s.getX(), (float)s.getY());
         for(Bend b : bends) {
            p.lineTo((float)b.x, (float)b.y);
         }
         Point2D t = getTargetIntersection();
         p.lineTo((float)t.getX(), (float)t.getY());
         path = p;
      }
      return path;
   }

   public void expandRectangle(Rectangle r) {
      r.add(getPath().getBounds());
   }

   public void addBounds(Rectangle r) {
      if(r.width < 0) {
         r.setBounds(getPath().getBounds());
      } else {
         expandRectangle(r);
      }
   }

   public boolean intersects(Rectangle2D r) {
      Rectangle2D b = getPath().getBounds2D();
      return r.intersects(b.getX() - 1, b.getY() - 1, b.getWidth() + 2, b.getHeight() + 2);
   }

   /** Adds this edge's segments to the overlay. */
   public void applyOverlay(Overlay overlay) {
      Point2D prev = getSourceIntersection();
      ArrayList<Point2D> pts = new ArrayList<>();
      for(Bend b : bends) {
         pts.add(new Point2D.Double(b.x, b.y));
      }
      pts.add(getTargetIntersection());
      for(Point2D p : pts) {
         overlay.add(new Line2D.Double(prev, p));
         prev = p;
      }
   }

   public void paint(Graphics2D g) {
      if(visible && edge != null) {
         painter.paint(this, bends, getPath(), g, selected);
      }
   }

   public void paintSloppy(Graphics2D g) {
      if(visible && edge != null) {
         painter.paintSloppy(this, bends, getPath(), g, selected);
      }
   }

   public double getArrowOffset() {
      return 0;
   }

   /**
    * Places an arrow at one end: the tip on the end point, moved back by the offset, pointing along
    * the end segment into the node.
    */
   public AffineTransform getArrowTransform(GeneralPath p, ArrowType arrow, double offset, boolean source) {
      Point2D tip = source ? getSourceIntersection() : getTargetIntersection();
      Point2D from;
      if(bends.isEmpty()) {
         from = source ? getTargetIntersection() : getSourceIntersection();
      } else {
         Bend b = source ? bends.get(0) : bends.get(bends.size() - 1);
         from = new Point2D.Double(b.x, b.y);
      }
      double angle = Math.atan2(tip.getY() - from.getY(), tip.getX() - from.getX());
      AffineTransform t = AffineTransform.getTranslateInstance(tip.getX() - Math.cos(angle) * offset, tip.getY() - Math.sin(angle) * offset);
      t.rotate(angle);
      return t;
   }

   public void paintArrows(Graphics2D g) {
      g.setColor(lineColor);
      if(sourceArrow != ArrowType.NONE) {
         sourceArrow.paint(g, getArrowTransform(getPath(), sourceArrow, getArrowOffset(), true));
      }
      if(targetArrow != ArrowType.NONE) {
         targetArrow.paint(g, getArrowTransform(getPath(), targetArrow, getArrowOffset(), false));
      }
   }

   /** Bend handles are shown while the edge is selected. */
   public void paintBends(Graphics2D g) {
      if(selected) {
         for(Bend b : bends) {
            b.paint(g);
         }
      }
   }

   public void paintHighlightedBends(Graphics2D g) {
      for(Bend b : bends) {
         if(b.isSelected()) {
            Bend.paintHandleColored(g, b.x, b.y, Color.red);
         }
      }
   }

   /** Writes the labels at their boxes. */
   public void paintDetails(Graphics2D g) {
      g.setColor(lineColor);
      for(EdgeLabel l : labels) {
         graph.geom.Box b = l.getBox();
         g.drawString(l.getText(), (float)b.x, (float)(b.y + b.height - 4));
      }
   }

   /** Selected ports are marked with a small square. */
   public void paintEndpoints(Graphics2D g) {
      if(sourcePort.isSelected()) {
         Point2D s = getSourceIntersection();
         g.fill(new Rectangle2D.Double(s.getX() - 2, s.getY() - 2, 4, 4));
      }
      if(targetPort.isSelected()) {
         Point2D t = getTargetIntersection();
         g.fill(new Rectangle2D.Double(t.getX() - 2, t.getY() - 2, 4, 4));
      }
   }
}
