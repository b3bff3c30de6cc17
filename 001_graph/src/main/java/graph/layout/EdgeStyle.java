package graph.layout;

import graph.geom.Coordinate;
import graph.geom.Point;

/**
 * A snapshot of an edge layout's path, kept while the edge changes.
 */
public class EdgeStyle implements EdgePath {
   private final Coordinate source;
   private final Coordinate target;
   private final Coordinate[] points;

   public EdgeStyle(EdgeLayout layout) {
      source = copy(layout.getSourcePoint());
      target = copy(layout.getTargetPoint());
      points = new Coordinate[layout.pointCount()];
      for(int i = 0; i < points.length; i++) {
         points[i] = copy(layout.getPoint(i));
      }
   }

   private static Coordinate copy(Point p) {
      return new Coordinate(p.x, p.y);
   }

   public Coordinate getSourcePoint() {
      return source;
   }

   public Coordinate getTargetPoint() {
      return target;
   }

   public Coordinate getPoint(int i) {
      return points[i];
   }

   public int pointCount() {
      return points.length;
   }
}
