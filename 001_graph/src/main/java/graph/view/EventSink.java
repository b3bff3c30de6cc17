package graph.view;

/**
 * Receives the changes a graph watcher reports.
 */
interface EventSink {
   void dispatch(WatchEvent e);
}
