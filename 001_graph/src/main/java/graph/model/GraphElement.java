package graph.model;

/**
 * A node as the model layer sees it.
 */
public interface GraphElement {
}
