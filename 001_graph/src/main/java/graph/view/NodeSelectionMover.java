package graph.view;

import graph.geom.PointValue;
import graph.layout.ItemLayout;

/**
 * Drags the selected nodes: their joint shape and how far they moved.
 */
class NodeSelectionMover {
   private final ItemLayout selection;
   private final PointValue offset;

   NodeSelectionMover(ItemLayout selection, PointValue offset) {
      this.selection = selection;
      this.offset = offset;
   }

   ItemLayout getSelection() {
      return selection;
   }

   PointValue getOffset() {
      return offset;
   }
}
