package graph.geom;

/**
 * A coordinate pair in graph space.
 */
public class Coordinate extends Point {
   public Coordinate(double x, double y) {
      super(x, y);
   }
}
