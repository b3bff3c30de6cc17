package graph.view;

import graph.layout.ItemLayout;

/**
 * Drags selected bends of an edge: their joint shape and the edge.
 */
class BendSelectionMover {
   private final EdgeRealizer edge;
   private final ItemLayout selection;

   BendSelectionMover(EdgeRealizer edge, ItemLayout selection) {
      this.edge = edge;
      this.selection = selection;
   }

   EdgeRealizer getEdgeRealizer() {
      return edge;
   }

   ItemLayout getSelection() {
      return selection;
   }
}
