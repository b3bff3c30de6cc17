package graph.geom;

/**
 * A read-only 2D location.
 */
public interface Location {
   double getX();

   double getY();
}
