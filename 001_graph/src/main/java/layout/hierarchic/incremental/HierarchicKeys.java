package layout.hierarchic.incremental;

public final class HierarchicKeys {
  /** Edge to its weight as a same-layer edge; weight 0 marks a candidate. */
  public static final Object SAME_LAYER_EDGE_DPKEY = "layout.hierarchic.incremental.HierarchicKeys.SAME_LAYER_EDGE_DPKEY";
  /** Node to its OrderKey within the layering. */
  public static final Object ORDER_DPKEY = "layout.hierarchic.incremental.HierarchicKeys.ORDER_DPKEY";

  private HierarchicKeys() {
  }
}
