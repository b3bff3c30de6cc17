package graph.view;

import graph.geom.Point;

/**
 * A bend at the end of a dragged segment.
 */
class BendEndpoint extends Endpoint {
   private final Bend bend;

   BendEndpoint(Bend bend, Point point, byte side) {
      super(point, side);
      this.bend = bend;
   }

   Bend getBend() {
      return bend;
   }

   void translate(double dx, double dy) {
      Point p = offsetBy(dx, dy);
      bend.setLocation(p.x, p.y);
   }
}
