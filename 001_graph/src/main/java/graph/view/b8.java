package graph.view;

/**
 * A view-graph handler that GraphML registers on both sides, as input and as output handler.
 */
public class b8 implements d.W.W.d.I, d.W.W.W.W_2 {
}
