package graph.view;

/**
 * A point of an edge path that can be moved; Bend is the one kind there is.
 */
public interface Waypoint {
   double getX();

   double getY();

   void setLocation(double x, double y);

   default void moveTo(double x, double y) {
      setLocation(x, y);
   }
}
