package graph.view;

/**
 * A node was added.
 */
class NodeAddedEvent extends WatchEvent {
   NodeAddedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.GraphElement data) {
      super(watcher, graph, data);
   }
}
