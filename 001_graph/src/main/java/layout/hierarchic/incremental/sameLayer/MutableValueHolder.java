package layout.hierarchic.incremental.sameLayer;

/**
 * A ValueHolder whose value can be set.
 */
interface MutableValueHolder extends ValueHolder {
  void setValue(Object value);
}
