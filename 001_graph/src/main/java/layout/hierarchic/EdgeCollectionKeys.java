package layout.hierarchic;

public final class EdgeCollectionKeys {
  /** Edge to the collection of items bound to its source end. */
  public static final Object SOURCE_DPKEY = "layout.hierarchic.EdgeCollectionKeys.SOURCE_DPKEY";
  /** Edge to the collection of items bound to its target end. */
  public static final Object TARGET_DPKEY = "layout.hierarchic.EdgeCollectionKeys.TARGET_DPKEY";

  private EdgeCollectionKeys() {
  }
}
