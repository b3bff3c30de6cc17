package layout.hierarchic.incremental.sameLayer;

import java.util.Iterator;
import layout.base.GraphElement;
import layout.base.ObjectMap;

/**
 * Brings a layering up to date after layers and nodes were added, and writes each node's layer
 * index into the layer map the layout reads.
 */
class LayerUpdater {
  private final ObjectMap layerIndex;

  LayerUpdater(ObjectMap layerIndex) {
    this.layerIndex = layerIndex;
  }

  /** Renumbers the layers top to bottom. */
  void prepare(Layers layers) {
    for (int i = 0; i < layers.size(); i++) {
      layers.getLayer(i).index = i;
    }
  }

  /** Drops empty layers and renumbers the rest. */
  void normalize(Layers layers) {
    for (Iterator<Layer> it = layers.layers.iterator(); it.hasNext(); ) {
      if (it.next().nodes.isEmpty()) {
        it.remove();
      }
    }
    prepare(layers);
  }

  void finish(Layers layers) {
    for (Layer layer : layers.layers) {
      for (GraphElement node : layer.nodes) {
        layerIndex.set(node, Integer.valueOf(layer.index));
      }
    }
  }
}
