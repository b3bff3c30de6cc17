package d.W.W;

/**
 * A value class GraphML registers a handler for on both sides.
 */
public class p {
}
