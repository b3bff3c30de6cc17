package graph.view;

/**
 * Where an edge end lies on a node box.
 */
public interface EdgeEndpoint {
   double xOn(NodeBox node);

   double yOn(NodeBox node);
}
