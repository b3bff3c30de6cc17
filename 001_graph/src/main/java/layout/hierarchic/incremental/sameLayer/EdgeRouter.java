package layout.hierarchic.incremental.sameLayer;

import layout.base.Connection;
import layout.hierarchic.LayoutGraph;
import layout.hierarchic.Segment;
import layout.hierarchic.SegmentInfo;

/**
 * Routes an edge as one straight segment between its ends. A self-loop cannot be drawn so
 * (blocked); an edge that is not in the graph, because an end is hidden, runs through nodes it may
 * not cross (restricted).
 */
class EdgeRouter {
  /** The router keeps nothing of the graph; each route reads the graph it is given. */
  static EdgeRouter create(LayoutGraph graph) {
    return new EdgeRouter();
  }

  Segment[] route(LayoutGraph graph, Connection edge, boolean sameLayer) {
    boolean blocked = edge.source() == edge.target();
    boolean restricted = !graph.contains(edge);
    return new Segment[] {new Segment(new SegmentInfo(blocked, restricted))};
  }
}
