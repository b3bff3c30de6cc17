package graph.view;

/**
 * The layout handler kind of a mode context; it is attached to the editor the context is activated
 * on.
 */
public interface mK {
   void attach(GraphEditor editor);
}
