package graph.view;

import graph.geom.OrientedBox;

/**
 * A label box between an old and a new box, mixed by weights.
 */
final class InterpolatedPlacement {
   private final OrientedBox from;
   private final OrientedBox to;
   private double fromWeight = 1;
   private double toWeight;

   InterpolatedPlacement(OrientedBox from, OrientedBox to) {
      this.from = from;
      this.to = to;
   }

   void setWeights(double fromWeight, double toWeight) {
      this.fromWeight = fromWeight;
      this.toWeight = toWeight;
   }

   OrientedBox current() {
      return new OrientedBox(from.x * fromWeight + to.x * toWeight, from.y * fromWeight + to.y * toWeight, from.width * fromWeight + to.width * toWeight, from.height * fromWeight + to.height * toWeight);
   }
}
