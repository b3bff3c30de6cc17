package graph.view;

/**
 * An edge was removed.
 */
class ConnectionRemovedEvent extends WatchEvent {
   ConnectionRemovedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.Connection data) {
      super(watcher, graph, data);
   }
}
