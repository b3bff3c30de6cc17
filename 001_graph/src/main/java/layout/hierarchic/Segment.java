package layout.hierarchic;

/**
 * One straight piece of a routed edge.
 */
public class Segment {
  private final SegmentInfo info;

  public Segment(SegmentInfo info) {
    this.info = info;
  }

  public SegmentInfo getInfo() {
    return info;
  }
}
