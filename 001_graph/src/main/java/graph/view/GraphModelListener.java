package graph.view;

/**
 * The graph model's name for a GraphEventListener.
 */
public interface GraphModelListener extends GraphEventListener {
}
