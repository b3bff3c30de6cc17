package graph.view;

import graph.model.GraphEvent;

/**
 * Cancels a bend edit when the edited edge or one of its nodes is removed from the graph.
 */
class OverlayListener implements graph.base.Overlay {
   private final EdgeBendEditMode mode;

   OverlayListener(EdgeBendEditMode mode) {
      this.mode = mode;
   }

   public void onGraphEvent(GraphEvent e) {
      EdgeRealizer edited = mode.getPendingEdge();
      if(edited != null && (e.getType() == 6 || e.getType() == 7) && (e.getData() == edited.getEdge() || e.getData() == edited.getEdge().source() || e.getData() == edited.getEdge().target())) {
         mode.cancelEditing();
      }
   }
}
