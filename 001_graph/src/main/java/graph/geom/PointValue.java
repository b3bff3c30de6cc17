package graph.geom;

/**
 * A point value, the origin when made without coordinates.
 */
public class PointValue extends Point {
   public PointValue() {
      super(0, 0);
   }

   public PointValue(double x, double y) {
      super(x, y);
   }

   public double distanceTo(double px, double py) {
      return distance(px, py);
   }
}
