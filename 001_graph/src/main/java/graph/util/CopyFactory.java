package graph.util;

import graph.base.Connection;
import graph.base.Graph;
import graph.base.GraphElement;
import java.util.Map;

/**
 * Copies the elements of one graph into another.
 */
public interface CopyFactory {
   Connection copyEdge(Graph graph, GraphElement source, GraphElement target, Connection edge);

   GraphElement copyNode(Graph graph, GraphElement node);

   Graph createGraph();

   void preCopy(Graph source, Graph target);

   void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
