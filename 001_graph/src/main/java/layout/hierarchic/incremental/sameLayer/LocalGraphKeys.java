package layout.hierarchic.incremental.sameLayer;

final class LocalGraphKeys {
  /** Graph to its local graph, a Graph whose edges link node keys. */
  static final Object GRAPH_DPKEY = "layout.hierarchic.incremental.sameLayer.LocalGraphKeys.GRAPH_DPKEY";

  private LocalGraphKeys() {
  }
}
