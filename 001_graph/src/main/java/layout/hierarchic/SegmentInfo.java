package layout.hierarchic;

/**
 * What the router found for one segment of a route.
 */
public class SegmentInfo {
  private final boolean blocked;
  private final boolean restricted;

  public SegmentInfo(boolean blocked, boolean restricted) {
    this.blocked = blocked;
    this.restricted = restricted;
  }

  /** The segment cannot be drawn at all. */
  public boolean isBlocked() {
    return blocked;
  }

  /** The segment runs through something it may not cross. */
  public boolean isRestricted() {
    return restricted;
  }
}
