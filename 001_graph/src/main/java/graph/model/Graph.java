package graph.model;

/**
 * A graph as the model layer sees it: it connects two of its nodes, and has a node to start from.
 */
public interface Graph {
   Connection connect(GraphElement source, GraphElement target);

   GraphElement getDefaultElement();
}
