package graph.view;

import java.beans.PropertyChangeEvent;

/**
 * A property of a graph model element changed: the subject, the property name and the old and new
 * values.
 */
public class GraphEvent extends PropertyChangeEvent {
   private final Object subject;

   public GraphEvent(GraphModel model, Object subject, String property, Object oldValue, Object newValue) {
      super(model, property, oldValue, newValue);
      this.subject = subject;
   }

   public Object getSubject() {
      return subject;
   }
}
