package graph.layout;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

/**
 * Copies nodes and edges, with their layout, from one graph into the graph that owns the factory.
 */
public interface LayoutFactory {
   Node copyNode(Graph source, Node node);

   Edge copyEdge(Graph source, Node newSource, Node newTarget, Edge edge);
}
