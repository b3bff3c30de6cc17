package graph.layout;

/**
 * The box of a node.
 */
public interface Bounds {
   double getX();

   double getY();

   double getWidth();

   double getHeight();
}
