package d.geom;

/**
 * A point, as the edge router sees it.
 */
public class Point extends graph.geom.Point {
   public Point(double x, double y) {
      super(x, y);
   }
}
