package layout.base;

import java.util.List;

/**
 * Walks a fixed list of edges; later changes to the graph do not disturb it.
 */
public class EdgeCursor {
  private final List<Connection> edges;
  private int index;

  EdgeCursor(List<Connection> edges) {
    this.edges = edges;
  }

  public boolean ok() {
    return index < edges.size();
  }

  public void next() {
    index++;
  }

  public Connection edge() {
    return ok() ? edges.get(index) : null;
  }
}
