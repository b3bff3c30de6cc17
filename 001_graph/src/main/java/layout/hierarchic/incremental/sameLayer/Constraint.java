package layout.hierarchic.incremental.sameLayer;

/**
 * A layering constraint listed for a node key.
 */
interface Constraint {
}
