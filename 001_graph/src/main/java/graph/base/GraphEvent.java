package graph.base;

/**
 * The event a graph fires on a structural change.
 */
public class GraphEvent extends graph.model.GraphEvent {
   public GraphEvent(Graph graph, byte type, Object data) {
      super(graph, type, data);
   }
}
