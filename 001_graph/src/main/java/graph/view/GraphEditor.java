package graph.view;

/**
 * A realizer that carries style properties and a user object.
 */
public interface GraphEditor {
   Object getStyleProperty(String key);

   Object getUserObject();
}
