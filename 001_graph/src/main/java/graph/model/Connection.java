package graph.model;

/**
 * An edge as the model layer sees it.
 */
public interface Connection {
}
