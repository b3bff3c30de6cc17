package graph.geom;

/**
 * The box of a label as it is placed.
 */
public class OrientedBox extends Box {
   public OrientedBox(double x, double y, double width, double height) {
      super(x, y, width, height);
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public Rect getBounds() {
      return new Rect(x, y, width, height);
   }

   public boolean equals(Object o) {
      return o instanceof OrientedBox && ((OrientedBox)o).x == x && ((OrientedBox)o).y == y && ((OrientedBox)o).width == width && ((OrientedBox)o).height == height;
   }

   public int hashCode() {
      return Double.hashCode(x) * 31 + Double.hashCode(y);
   }
}
