package graph.view;

/**
 * Receives the selection changes of a graph model.
 */
public interface SelectionListener {
   void onGraph2DSelectionEvent(SelectionEvent e);
}
