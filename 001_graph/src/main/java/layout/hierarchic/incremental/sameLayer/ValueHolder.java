package layout.hierarchic.incremental.sameLayer;

/**
 * Holds a value that may be missing (null).
 */
interface ValueHolder {
  Object getValue();
}
