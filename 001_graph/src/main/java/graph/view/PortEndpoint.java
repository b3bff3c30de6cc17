package graph.view;

import graph.geom.Point;

/**
 * The port of an edge end at a node. A port fixed by a constraint stays where it is; a free one
 * slides with the segment.
 */
class PortEndpoint extends AnchorEndpoint {
   private final Port port;
   private final double startX;
   private final double startY;

   PortEndpoint(Port port, PortOffset offset, Point anchor, byte side) {
      super(anchor, side);
      this.port = port;
      startX = port.offsetX;
      startY = port.offsetY;
   }

   boolean isFixed() {
      return port.fixed;
   }

   Point offsetBy(double dx, double dy) {
      return isFixed() ? getPoint() : super.offsetBy(dx, dy);
   }

   void translate(double dx, double dy) {
      if(!isFixed()) {
         Point p = super.offsetBy(dx, dy);
         port.setOffset(startX + p.x - getPoint().x, startY + p.y - getPoint().y);
      }
   }
}
