package d.graph;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList<Connection> {
   public EdgeList(Connection edge) {
      add(edge);
   }

   public graph.base.EdgeCursor getEdges() {
      return new graph.base.EdgeCursor((java.util.List)new ArrayList<>(this));
   }
}
