package graph.view;

/**
 * A listener a graph model keeps for its edge set.
 */
public interface EdgeSetListener {
}
