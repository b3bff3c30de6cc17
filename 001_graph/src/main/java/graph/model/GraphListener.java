package graph.model;

/**
 * Receives the structural events of a graph.
 */
public interface GraphListener {
   void onGraphEvent(GraphEvent e);
}
