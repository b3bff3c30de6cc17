package graph.view;

import java.util.EventObject;

/**
 * A change a graph watcher reports: the graph (the watched one or a subgraph) and what changed.
 */
class WatchEvent extends EventObject {
   final graph.model.Graph graph;
   final Object data;

   WatchEvent(GraphWatcher watcher, graph.model.Graph graph, Object data) {
      super(watcher);
      this.graph = graph;
      this.data = data;
   }
}
