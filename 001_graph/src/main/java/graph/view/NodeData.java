package graph.view;

import graph.base.Connection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The recorded layout of the edges at one node.
 */
final class NodeData {
   private final Map<Connection, EdgeData> edges = new LinkedHashMap<>();

   NodeData(Object unused) {
   }

   static Map<Connection, EdgeData> edgeMap(NodeData data) {
      return data.edges;
   }

   Map<Connection, EdgeData> edgeMap() {
      return edges;
   }
}
