package d.W.W.W;

/**
 * Writes the hierarchy of a graph.
 */
public interface r {
}
