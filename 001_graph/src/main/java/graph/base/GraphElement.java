package graph.base;

/**
 * A node of a graph, as the views and tools see it.
 */
public interface GraphElement extends d.graph.GraphElement, graph.model.GraphElement {
   EdgeCursor getEdgeCursor();

   graph.view.GraphModel getGraph();

   int getGroupId();

   int getIndex();
}
