package graph.geom;

import java.awt.geom.Point2D;

/**
 * A point in graph coordinates.
 */
public class Point extends Point2D.Double implements Location {
   public static final Point ORIGIN = new Point(0, 0);

   public Point(double x, double y) {
      super(x, y);
   }

   public static double distance(Point a, Point b) {
      return Point2D.distance(a.x, a.y, b.x, b.y);
   }
}
