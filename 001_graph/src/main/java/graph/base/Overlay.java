package graph.base;

/**
 * A listener an edit mode lays over a graph while it edits.
 */
public interface Overlay extends graph.model.GraphListener {
}
