package graph.model;

/**
 * A structural change of a graph: the type code says what happened to the data (0 node created,
 * 1 edge created, 6 node removed, 7 edge removed, ...).
 */
public class GraphEvent {
   private final Graph graph;
   private final byte type;
   private final Object data;

   public GraphEvent(Graph graph, byte type, Object data) {
      this.graph = graph;
      this.type = type;
      this.data = data;
   }

   public Graph getGraph() {
      return graph;
   }

   public int getType() {
      return type;
   }

   public Object getData() {
      return data;
   }
}
