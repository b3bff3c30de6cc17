package graph.view;

/**
 * A node was removed.
 */
class NodeRemovedEvent extends WatchEvent {
   NodeRemovedEvent(GraphWatcher watcher, graph.model.Graph graph, graph.model.GraphElement data) {
      super(watcher, graph, data);
   }
}
