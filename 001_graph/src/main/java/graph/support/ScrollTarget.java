package graph.support;

/**
 * Something that scrolls to a world coordinate on one axis.
 */
public interface ScrollTarget {
   void scrollToX(double x);

   void scrollToY(double y);
}
