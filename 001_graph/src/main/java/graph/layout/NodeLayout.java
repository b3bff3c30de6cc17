package graph.layout;

/**
 * The geometry of a node as a layout sees it.
 */
public interface NodeLayout {
   double getX();

   double getY();

   double getWidth();

   double getHeight();
}
