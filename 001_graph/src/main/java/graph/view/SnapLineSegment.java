package graph.view;

import graph.geom.Coordinate;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A snap line that repeats the gap between two nodes on the far side of one of them: the gap runs
 * from gapStart to gapEnd, and the node's far side is at edge.
 */
class SnapLineSegment extends SnapLineFloating {
   private static final BasicStroke DASHED = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[]{3, 3}, 0);
   final double gapStart;
   final double gapEnd;
   final double edge;

   SnapLineSegment(byte orientation, byte type, Coordinate position, double from, double to, Object key, double weight, double gapStart, double gapEnd, double edge) {
      super(orientation, type, position, from, to, key, weight);
      this.gapStart = gapStart;
      this.gapEnd = gapEnd;
      this.edge = edge;
   }

   /** Marks the repeated gap with a dashed frame. */
   void paintRect(Graphics2D g, Rectangle2D rect) {
      g.setColor(Color.gray);
      g.setStroke(DASHED);
      g.draw(rect);
   }

   Rectangle rectBounds(Rectangle2D rect) {
      Rectangle r = rect.getBounds();
      r.grow(1, 1);
      return r;
   }
}
