package graph.view;

/**
 * An arrow at an edge end, as the graph model stores it; ArrowType is the kind with a shape.
 */
public abstract class Arrow {
}
