package graph.view;

import graph.base.EdgeCursor;
import graph.base.NodeCursor;

/**
 * Records realizers before a change so it can be undone.
 */
public interface RealizerBackup {
   void backupRealizers(GraphModel model, EdgeCursor edges);

   void backupRealizers(GraphModel model, NodeCursor nodes);
}
