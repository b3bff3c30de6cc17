package graph.view;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches a graph (and subgraphs added to it) and reports their structural changes to a sink as
 * typed events.
 */
class GraphWatcher {
   private final graph.base.Graph graph;
   private final Map<graph.model.Graph, Boolean> subgraphs = new HashMap<>();
   private final GraphEventRouter router;

   GraphWatcher(graph.base.Graph graph, EventSink sink) {
      this.graph = graph;
      router = new GraphEventRouter(this, sink);
      graph.addListener(router);
   }

   void addSubgraph(graph.base.Graph sub) {
      subgraphs.put(sub, Boolean.TRUE);
      sub.addListener(router);
   }

   static graph.model.Graph graphOf(GraphWatcher w) {
      return w.graph;
   }

   static Map<graph.model.Graph, Boolean> subgraphsOf(GraphWatcher w) {
      return w.subgraphs;
   }
}
