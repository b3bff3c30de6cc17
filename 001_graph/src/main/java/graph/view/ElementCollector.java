package graph.view;

import graph.base.EdgeCursor;
import graph.base.GraphElement;
import graph.base.NodeCursor;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the elements of a graph of the kinds in a bit set: 1 nodes, 2 edges.
 */
final class ElementCollector {
   List collect(GraphModel graph, int kinds) {
      ArrayList<Object> all = new ArrayList<>();
      if((kinds & 1) != 0) {
         for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            all.add(nc.node());
         }
      }
      if((kinds & 2) != 0) {
         for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            all.add(ec.edge());
         }
      }
      return all;
   }
}
