package graph.view;

import graph.geom.Point;

/**
 * A port rule between an old and a new port offset, mixed by weights.
 */
final class InterpolatingConstraint extends StoredConstraint {
   private final Point from;
   private final Point to;
   private double fromWeight = 1;
   private double toWeight;

   InterpolatingConstraint(Point from, Point to) {
      this.from = from;
      this.to = to;
   }

   void setWeights(double fromWeight, double toWeight) {
      this.fromWeight = fromWeight;
      this.toWeight = toWeight;
   }

   Point current() {
      return new Point(from.x * fromWeight + to.x * toWeight, from.y * fromWeight + to.y * toWeight);
   }
}
