package graph.base;

import java.util.ArrayList;

/**
 * A node: it belongs to one graph and knows its incident edges.
 */
public class Node implements GraphElement {
   Graph graph;
   int index;
   final ArrayList<Edge> edges = new ArrayList<>();

   /**
    * Creates the node and appends it to the given graph.
    */
   protected Node(Graph graph) {
      graph.addNode(this);
   }

   public graph.view.GraphModel getGraph() {
      return (graph.view.GraphModel)graph;
   }

   public int getIndex() {
      return index;
   }

   public int getGroupId() {
      return 0;
   }

   public Object getData() {
      return null;
   }

   public int degree() {
      return edges.size();
   }

   public EdgeCursor getEdgeCursor() {
      return new EdgeCursor(new ArrayList<>(edges));
   }

   public EdgeCursor getEdges() {
      return getEdgeCursor();
   }
}
