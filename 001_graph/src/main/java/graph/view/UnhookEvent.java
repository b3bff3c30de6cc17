package graph.view;

/**
 * An edge was unhooked from its nodes.
 */
class UnhookEvent extends WatchEvent {
   UnhookEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.Connection data) {
      super(watcher, graph, data);
   }
}
