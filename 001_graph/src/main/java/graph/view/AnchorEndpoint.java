package graph.view;

import graph.geom.Point;

/**
 * An edge end at a node, at the end of a dragged segment.
 */
abstract class AnchorEndpoint extends Endpoint {
   AnchorEndpoint(Point point, byte side) {
      super(point, side);
   }
}
