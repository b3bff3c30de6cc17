package graph.view;

import graph.base.Node;

/**
 * Selection helpers for nodes.
 */
final class NodeSelection {
   private NodeSelection() {
   }

   static void select(GraphModel model, Node node) {
      model.setSelected(node, true);
   }
}
