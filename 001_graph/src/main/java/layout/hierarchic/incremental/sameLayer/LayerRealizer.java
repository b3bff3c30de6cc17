package layout.hierarchic.incremental.sameLayer;

import java.util.List;
import layout.base.GraphElement;

/**
 * Puts a node into a layer right beside another node of that layer.
 */
class LayerRealizer {
  /** Beside anchor, after it when after is true; at the layer's end when anchor is not there. */
  void insert(Layer layer, GraphElement node, GraphElement anchor, boolean after) {
    List<GraphElement> nodes = layer.nodes;
    int at = nodes.indexOf(anchor);
    nodes.add(at < 0 ? nodes.size() : after ? at + 1 : at, node);
  }
}
