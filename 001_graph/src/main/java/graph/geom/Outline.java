package graph.geom;

/**
 * A closed polygon.
 */
public class Outline {
   private final PointValue[] points;

   public Outline(PointValue... points) {
      this.points = points;
   }

   /** The four corners of the rectangle. */
   public Outline(Rect r) {
      this(new PointValue(r.x, r.y), new PointValue(r.x + r.width, r.y), new PointValue(r.x + r.width, r.y + r.height), new PointValue(r.x, r.y + r.height));
   }

   public static PointValue[] toPoints(Outline o) {
      return o.points.clone();
   }

   public Rect getBounds() {
      double minX = Double.MAX_VALUE;
      double minY = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      for(PointValue p : points) {
         minX = Math.min(minX, p.x);
         minY = Math.min(minY, p.y);
         maxX = Math.max(maxX, p.x);
         maxY = Math.max(maxY, p.y);
      }
      return new Rect(minX, minY, maxX - minX, maxY - minY);
   }
}
