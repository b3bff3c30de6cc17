package layout.base;

import java.util.ArrayList;

/**
 * A list of edges, walked with an EdgeCursor.
 */
public class EdgeList extends ArrayList<Connection> {
  public EdgeCursor edges() {
    return new EdgeCursor(new ArrayList<Connection>(this));
  }
}
