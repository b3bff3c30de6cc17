package layout.base;

import java.util.List;

/**
 * Walks a fixed list of nodes; later changes to the graph do not disturb it.
 */
public class NodeCursor {
  private final List<GraphElement> nodes;
  private int index;

  NodeCursor(List<GraphElement> nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return index < nodes.size();
  }

  public void next() {
    index++;
  }

  public GraphElement node() {
    return ok() ? nodes.get(index) : null;
  }
}
