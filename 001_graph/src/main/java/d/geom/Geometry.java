package d.geom;

/**
 * Geometry helpers of the edge router.
 */
public final class Geometry {
   private Geometry() {
   }

   /** The point of the segment from (x1,y1) to (x2,y2) closest to (x,y). */
   public static Point intersection(double x, double y, double x1, double y1, double x2, double y2) {
      double dx = x2 - x1;
      double dy = y2 - y1;
      double len = dx * dx + dy * dy;
      double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / len));
      return new Point(x1 + t * dx, y1 + t * dy);
   }
}
