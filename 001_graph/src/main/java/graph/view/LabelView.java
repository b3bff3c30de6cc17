package graph.view;

/**
 * A view of a label registered with a graph model (for instance an in-place editor).
 */
public interface LabelView {
   void remove();

   void updateBounds(double x, double y, double width, double height);
}
