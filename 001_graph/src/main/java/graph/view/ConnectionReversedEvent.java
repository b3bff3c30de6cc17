package graph.view;

/**
 * An edge was reversed.
 */
class ConnectionReversedEvent extends WatchEvent {
   ConnectionReversedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.Connection data) {
      super(watcher, graph, data);
   }
}
