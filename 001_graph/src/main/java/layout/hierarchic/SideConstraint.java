package layout.hierarchic;

/**
 * The side of a node at which an edge end must attach.
 */
public enum SideConstraint {
  ANY, TOP, BOTTOM, LEFT, RIGHT;

  public boolean isAnySide() {
    return this == ANY;
  }

  public boolean isTop() {
    return this == TOP;
  }

  public boolean isBottom() {
    return this == BOTTOM;
  }

  public boolean isLeft() {
    return this == LEFT;
  }

  public boolean isRight() {
    return this == RIGHT;
  }
}
