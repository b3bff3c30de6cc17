package layout.hierarchic.incremental.sameLayer;

import java.util.ArrayList;
import java.util.List;
import layout.base.GraphElement;

/**
 * One layer of a layering: its nodes in order, left to right.
 */
class Layer {
  final List<GraphElement> nodes = new ArrayList<GraphElement>();
  final byte type;
  int index;

  Layer(byte type, int index) {
    this.type = type;
    this.index = index;
  }

  int getIndex() {
    return index;
  }

  void add(GraphElement node) {
    nodes.add(node);
  }

  boolean contains(GraphElement node) {
    return nodes.contains(node);
  }
}
