package layout.util;

import java.util.Collection;
import layout.base.Graph;
import layout.base.GraphElement;

/**
 * Hides nodes, with their edges, from a graph and shows them again.
 */
public class NodeHider {
  private final Graph graph;

  public NodeHider(Graph graph) {
    this.graph = graph;
  }

  public void hide(Collection<GraphElement> nodes) {
    for (GraphElement node : nodes) {
      hide(node);
    }
  }

  public void hide(GraphElement node) {
    graph.hide(node);
  }

  public void unhide(GraphElement node, boolean withEdges) {
    graph.unhide(node, withEdges);
  }
}
