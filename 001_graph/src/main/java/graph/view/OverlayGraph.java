package graph.view;

import graph.base.Node;

/**
 * A helper graph drawn over a model while an animation runs.
 */
class OverlayGraph extends GraphModel {
   Node createNode() {
      return createDefaultNode();
   }
}
