package graph.view;

import graph.geom.Point;

/**
 * One end of a segment being dragged: its point when the drag started and the axes it may move
 * along (1 x, 2 y, 3 both).
 */
abstract class Endpoint {
   private final Point point;
   private final byte side;

   Endpoint(Point point, byte side) {
      this.point = point;
      this.side = side;
   }

   Point getPoint() {
      return point;
   }

   byte getSide() {
      return side;
   }

   byte getSlot() {
      return side;
   }

   /** The start point moved by the offset along the free axes. */
   Point offsetBy(double dx, double dy) {
      return new Point(point.x + ((side & 1) != 0 ? dx : 0), point.y + ((side & 2) != 0 ? dy : 0));
   }

   abstract void translate(double dx, double dy);
}
