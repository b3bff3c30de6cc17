package graph.view;

import graph.geom.Coordinate;

/**
 * A snap line in the middle of the gap between two nodes, which spans from gapStart to gapEnd.
 */
class SnapLineFixed extends SnapLineFloating {
   final double gapStart;
   final double gapEnd;

   SnapLineFixed(byte orientation, byte type, Coordinate position, double from, double to, Object key, double weight, double gapStart, double gapEnd) {
      super(orientation, type, position, from, to, key, weight);
      this.gapStart = gapStart;
      this.gapEnd = gapEnd;
   }
}
