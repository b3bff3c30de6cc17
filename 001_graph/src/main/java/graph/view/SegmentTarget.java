package graph.view;

import graph.geom.Point;

/**
 * A line a dragged segment snaps to when it comes within a distance.
 */
abstract class SegmentTarget {
   final double maxDistance;

   SegmentTarget(double maxDistance) {
      this.maxDistance = maxDistance;
   }

   /** The snapped point, or the point itself when the target is too far. */
   abstract Point snap(Point p);
}
