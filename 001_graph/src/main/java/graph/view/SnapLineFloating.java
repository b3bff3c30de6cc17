package graph.view;

import graph.geom.Coordinate;

/**
 * A snap line: orientation 0 is a horizontal line at the coordinate's y spanning from..to in x,
 * 1 a vertical one at its x spanning from..to in y. The weight ranks lines that are equally close.
 */
class SnapLineFloating {
   final byte orientation;
   final byte type;
   final Coordinate position;
   final double from;
   final double to;
   final Object key;
   final double weight;

   SnapLineFloating(byte orientation, byte type, Coordinate position, double from, double to, Object key, double weight) {
      this.orientation = orientation;
      this.type = type;
      this.position = position;
      this.from = from;
      this.to = to;
      this.key = key;
      this.weight = weight;
   }

   /** The distance of the point from the line, or infinity when it is beside the line's span. */
   double distanceTo(double x, double y) {
      double along = orientation == 0 ? x : y;
      if(along < from || along > to) {
         return Double.POSITIVE_INFINITY;
      }
      return Math.abs(orientation == 0 ? y - position.y : x - position.x);
   }
}
