package graph.view;

/**
 * A point in graph coordinates given in whole units.
 */
public class GraphPoint extends graph.geom.Point {
   public GraphPoint(int x, int y) {
      super(x, y);
   }
}
