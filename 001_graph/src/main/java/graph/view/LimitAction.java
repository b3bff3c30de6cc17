package graph.view;

import graph.geom.Point;

/**
 * Limits how far a snapped point may be from where the drag started.
 */
class LimitAction {
   private final double maxDistance;

   LimitAction(EdgeBendEditMode mode, double maxDistance) {
      this.maxDistance = maxDistance;
   }

   Point limit(Point start, Point p) {
      double d = Point.distance(start, p);
      if(d <= maxDistance) {
         return p;
      }
      double f = maxDistance / d;
      return new Point(start.x + (p.x - start.x) * f, start.y + (p.y - start.y) * f);
   }
}
