package layout.hierarchic.incremental.sameLayer;

final class ConstraintKeys {
  /** Graph to a provider that maps each node key to the BendList of its Constraints. */
  static final Object CONSTRAINTS_DPKEY = "layout.hierarchic.incremental.sameLayer.ConstraintKeys.CONSTRAINTS_DPKEY";

  private ConstraintKeys() {
  }
}
