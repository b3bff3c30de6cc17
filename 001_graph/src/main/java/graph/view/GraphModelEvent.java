package graph.view;

/**
 * The graph model's name for a GraphEvent.
 */
public class GraphModelEvent extends GraphEvent {
   public GraphModelEvent(GraphModel model, Object subject, String property, Object oldValue, Object newValue) {
      super(model, subject, property, oldValue, newValue);
   }
}
