package layout.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a Graph with the edges that touch it; a hidden node keeps its edges.
 */
public class GraphElement {
  final List<Connection> adjacent = new ArrayList<Connection>();

  GraphElement() {
  }

  public int degree() {
    return adjacent.size();
  }

  public EdgeCursor edges() {
    return new EdgeCursor(new ArrayList<Connection>(adjacent));
  }

  public NodeCursor neighbors() {
    List<GraphElement> neighbors = new ArrayList<GraphElement>();
    for (Connection edge : adjacent) {
      neighbors.add(edge.opposite(this));
    }
    return new NodeCursor(neighbors);
  }
}
