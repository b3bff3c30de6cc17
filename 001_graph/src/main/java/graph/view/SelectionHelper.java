package graph.view;

/**
 * Tells a model's selection listeners about a new selection.
 */
final class SelectionHelper {
   private SelectionHelper() {
   }

   static void fireSelection(GraphModel graph, d.graph.NodeSet selection) {
      graph.fireSelectionEvent(selection);
   }
}
