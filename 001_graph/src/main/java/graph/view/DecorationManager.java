package graph.view;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws decorations in one style: along an edge's path, or around a node's box.
 */
public class DecorationManager {
   private final DecorationStyle style;
   private final Decoration decoration = new DecorationDelegate(this, null);

   public DecorationManager(DecorationStyle style) {
      this.style = style;
   }

   public Decoration getDecoration() {
      return decoration;
   }

   DecorationStyle getStyle() {
      return style;
   }

   void paintDecoration(Graphics2D g, EdgeRealizer edge) {
      g.setColor(style.color);
      g.setStroke(style.stroke);
      g.draw(edge.getPath());
   }

   void paintDecoration(Graphics2D g, NodeBox node) {
      g.setColor(style.color);
      g.setStroke(style.stroke);
      g.draw(new Rectangle2D.Double(node.getX() - 2, node.getY() - 2, node.getWidth() + 4, node.getHeight() + 4));
   }
}
