package graph.view;

/**
 * A set of nodes was removed.
 */
class NodeSetRemovedEvent extends WatchEvent {
   NodeSetRemovedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.NodeSet data) {
      super(watcher, graph, data);
   }
}
