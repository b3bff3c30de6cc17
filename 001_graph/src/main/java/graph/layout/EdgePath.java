package graph.layout;

import graph.geom.Coordinate;

/**
 * The path of an edge: end points relative to the node centres, and the control points.
 */
public interface EdgePath {
   Coordinate getSourcePoint();

   Coordinate getTargetPoint();

   Coordinate getPoint(int i);

   int pointCount();

   default int size() {
      return pointCount();
   }
}
