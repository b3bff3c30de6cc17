package graph.geom;

/**
 * A point where something is anchored.
 */
public class AnchorPoint extends Point {
   public AnchorPoint(double x, double y) {
      super(x, y);
   }
}
