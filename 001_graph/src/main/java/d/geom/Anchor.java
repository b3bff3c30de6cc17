package d.geom;

/**
 * A place on an edge path something is anchored at.
 */
public class Anchor {
   private final Point point;

   public Anchor(Point point) {
      this.point = point;
   }

   public Point getPoint() {
      return point;
   }
}
