package graph.view;

/**
 * A component of a node port configuration, looked up by its class.
 */
public interface NY {
}
