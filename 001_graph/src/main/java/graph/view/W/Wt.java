package graph.view.W;

/**
 * A view output handler that GraphML registers with d.W.W.R.
 */
public class Wt implements d.W.W.W.W_2 {
}
