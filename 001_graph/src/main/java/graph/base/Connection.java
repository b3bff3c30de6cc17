package graph.base;

/**
 * An edge of a graph, as the views and tools see it.
 */
public interface Connection extends graph.model.Connection, d.graph.Connection {
   GraphElement getSource();

   GraphElement getTarget();

   graph.view.GraphModel getGraph();

   boolean isLoop();

   /** Whether the edge is routed with axis-parallel segments. */
   boolean isOrthogonal();

   GraphElement opposite(GraphElement node);

   Node source();

   Node target();
}
