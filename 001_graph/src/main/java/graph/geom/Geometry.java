package graph.geom;

/**
 * Geometry helpers.
 */
public final class Geometry {
   private Geometry() {
   }

   /** The foot of the perpendicular from (x,y) on the line through (x1,y1) and (x2,y2). */
   public static Point projectOnLine(double x, double y, double x1, double y1, double x2, double y2) {
      double dx = x2 - x1;
      double dy = y2 - y1;
      double len = dx * dx + dy * dy;
      double t = len == 0 ? 0 : ((x - x1) * dx + (y - y1) * dy) / len;
      return new Point(x1 + t * dx, y1 + t * dy);
   }
}
