package graph.view;

/**
 * An edge was added.
 */
class ConnectionAddedEvent extends WatchEvent {
   ConnectionAddedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.Connection data) {
      super(watcher, graph, data);
   }
}
