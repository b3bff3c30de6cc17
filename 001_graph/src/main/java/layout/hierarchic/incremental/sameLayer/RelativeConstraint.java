package layout.hierarchic.incremental.sameLayer;

/**
 * Ties a node's layer to another node's: relation 0 means the same layer; any other relation
 * (2 above, -2 below) keeps them apart.
 */
class RelativeConstraint implements Constraint {
  private final Object other;
  private final int relation;

  RelativeConstraint(Object other, int relation) {
    this.other = other;
    this.relation = relation;
  }

  Object getOther() {
    return other;
  }

  int getRelation() {
    return relation;
  }
}
