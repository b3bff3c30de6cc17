package layout.hierarchic;

public final class NodeKeys {
  /** Node to the key of the original node it stands for. */
  public static final Object ORIGINAL_NODE_DPKEY = "layout.hierarchic.NodeKeys.ORIGINAL_NODE_DPKEY";

  private NodeKeys() {
  }
}
