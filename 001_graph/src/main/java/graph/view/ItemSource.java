package graph.view;

import java.util.Iterator;

/**
 * Supplies the items of a graph in paint order.
 */
public interface ItemSource {
   /** The mode is a bit set: 1 edges, 2 nodes. */
   Iterator getItems(Canvas graph, int mode);
}
