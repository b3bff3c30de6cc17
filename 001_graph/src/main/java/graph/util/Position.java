package graph.util;

/**
 * A position to move to.
 */
public interface Position {
   double getX();

   double getY();
}
