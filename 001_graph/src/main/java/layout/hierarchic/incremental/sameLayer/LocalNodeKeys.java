package layout.hierarchic.incremental.sameLayer;

final class LocalNodeKeys {
  /** On the local graph: gives, for null, the Map from node keys to local nodes. */
  static final Object NODE_MAP_DPKEY = "layout.hierarchic.incremental.sameLayer.LocalNodeKeys.NODE_MAP_DPKEY";
  /** On the local graph: local node to a Boolean when the node is fixed. */
  static final Object FLAG_DPKEY = "layout.hierarchic.incremental.sameLayer.LocalNodeKeys.FLAG_DPKEY";

  private LocalNodeKeys() {
  }
}
