package layout.hierarchic.incremental.sameLayer;

import layout.base.Connection;
import layout.hierarchic.LayoutGraph;

/**
 * Binds an edge that ends up inside one layer as a same-layer edge, so its labels are placed
 * beside the layer rather than between layers.
 */
class LabelBinder {
  void bind(LayoutGraph graph, EdgeInfoProvider info, Connection edge) {
    info.getEdgeData(edge).sameLayer = true;
  }
}
