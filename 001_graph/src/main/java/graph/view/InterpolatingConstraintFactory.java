package graph.view;

import graph.geom.Point;

/**
 * Makes the port rules of an animation.
 */
final class InterpolatingConstraintFactory {
   InterpolatingConstraintFactory(Object unused) {
   }

   InterpolatingConstraint create(Point from, Point to) {
      return new InterpolatingConstraint(from, to);
   }
}
