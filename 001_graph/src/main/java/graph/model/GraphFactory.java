package graph.model;

/**
 * Makes graphs and their connections for an editor.
 */
public interface GraphFactory {
   Graph createNode(Object hint);

   GraphElement getStartAnchor(Graph graph, Object nearestAnchor);

   Connection createConnection(Graph graph, GraphElement source, GraphElement target, Object hint);
}
