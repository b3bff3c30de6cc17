package layout.hierarchic.incremental.sameLayer;

/**
 * How a node enters an incremental layout; type 0 lets it be placed freely.
 */
class IncrementalHint {
  final int type;

  IncrementalHint(int type) {
    this.type = type;
  }
}
