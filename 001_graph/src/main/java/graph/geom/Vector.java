package graph.geom;

/**
 * The vector from the second point to the first.
 */
public class Vector {
   private final double dx;
   private final double dy;

   public Vector(Point to, Point from) {
      dx = to.x - from.x;
      dy = to.y - from.y;
   }

   public double getDx() {
      return dx;
   }

   public double getDy() {
      return dy;
   }

   public double getLength() {
      return Math.hypot(dx, dy);
   }
}
