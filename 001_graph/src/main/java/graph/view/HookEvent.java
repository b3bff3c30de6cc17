package graph.view;

/**
 * A node, or a set of nodes, was hooked into the graph.
 */
class HookEvent extends WatchEvent {
   HookEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.GraphElement node) {
      super(watcher, graph, node);
   }

   HookEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.NodeSet nodes) {
      super(watcher, graph, nodes);
   }
}
