package layout.hierarchic.incremental.sameLayer;

import java.util.ArrayList;
import java.util.List;
import layout.base.GraphElement;

/**
 * The layers of a layering, top to bottom. A layer's index is set when it is made and renumbered
 * by LayerUpdater, so an insert leaves the others' indices stale until then.
 */
class Layers {
  final List<Layer> layers = new ArrayList<Layer>();

  int size() {
    return layers.size();
  }

  Layer getLayer(int index) {
    return layers.get(index);
  }

  Layer insertLayer(byte type, int index) {
    Layer layer = new Layer(type, index);
    layers.add(index, layer);
    return layer;
  }

  /** The layer that holds the node, or null. */
  Layer layerOf(GraphElement node) {
    for (Layer layer : layers) {
      if (layer.contains(node)) {
        return layer;
      }
    }
    return null;
  }
}
