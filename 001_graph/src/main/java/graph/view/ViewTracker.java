package graph.view;

/**
 * Follows the graph a view shows when it is replaced.
 */
public interface ViewTracker {
   void detachGraph(GraphModel old);

   void attachGraph(GraphModel graph);

   void updateListeners();
}
