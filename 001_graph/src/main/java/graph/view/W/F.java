package graph.view.W;

/**
 * A view input handler that GraphML registers with d.W.W.R.
 */
public class F implements d.W.W.d.I {
}
