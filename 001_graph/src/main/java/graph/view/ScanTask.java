/*
 * Moves a node cursor over a region of an EdgeLayer's model and, for each node, pushes a
 * PendingEdgeIterator and then a NodeScan onto the layer's pending list, stopping as soon as the
 * layer's queue holds work. hasNext reports true only once the cursor is exhausted and the last
 * node visited left nothing open.
 */
package graph.view;

import graph.base.GraphElement;
import graph.base.NodeCursor;

final class ScanTask
	implements Iterator2
{
	private final GraphElement region;
	private final NodeCursor cursor;
	private final EdgeLayer layer;
	
	ScanTask(EdgeLayer layer, GraphElement region)
	{
		this.layer = layer;
		this.region = region;
		this.cursor = layer.model.cursorOf(region);
	}
	
	public boolean hasNext()
	{
		boolean hitOpen = false;
		// The cursor has already advanced when the queue fills, so the next call resumes at the
		// following node.
		while (cursor.valid() && layer.queue.isEmpty()) {
			final GraphElement node = cursor.node();
			PendingEdgeIterator iterator = new PendingEdgeIterator(layer, region, node);
			layer.pending.add(iterator);
			hitOpen = true;
			final NodeScan scan = new NodeScan(layer, node);
			{
                // Position the scan takes in the list, so it can be removed by index when run()
                // returns true.
                final int pScan = layer.pending.size();
				layer.pending.add(scan);
				if (scan.run()) {
                    layer.pending.remove(pScan);
                    // nothing left to do for this node, so its iterator is dropped again
                    if (layer.queue.isEmpty() && iterator.hasNext()) {
                        layer.pending.remove(layer.pending.size() - 1);
                        hitOpen = false;
                    }
                } 
			}
			cursor.next();
		}
		// Also true when the cursor was exhausted before any node was visited.
		return (!cursor.valid() && !hitOpen);
	}
}
