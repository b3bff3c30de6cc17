package graph.view;

import graph.geom.Point;

/**
 * Keeps a segment that ends at a fixed port on the port's line: a horizontal segment (orientation
 * 0) on the port's y, a vertical one (1) on its x.
 */
class PortSegmentTarget extends SegmentTarget {
   private final PortEndpoint port;
   private final byte orientation;

   PortSegmentTarget(EdgeBendEditMode mode, double maxDistance, PortEndpoint port, byte orientation) {
      super(maxDistance);
      this.port = port;
      this.orientation = orientation;
   }

   Point snap(Point p) {
      Point at = port.getPoint();
      if(orientation == 0 && Math.abs(p.y - at.y) <= maxDistance) {
         return new Point(p.x, at.y);
      }
      if(orientation == 1 && Math.abs(p.x - at.x) <= maxDistance) {
         return new Point(at.x, p.y);
      }
      return p;
   }
}
