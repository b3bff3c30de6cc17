/*
 * Walks one port's edges for an EdgeLayer. Each edge that is not hidden, is not from
 * excludedPort's group, and whose source group is the layer root or a visible group is removed
 * from the layer.
 */
package graph.view;

final class PendingEdgeIterator implements Iterator2 {
  private final d.graph.GraphElement excludedPort;
  private final d.graph.EdgeCursor cursor;
  private final EdgeLayer layer;

  PendingEdgeIterator(EdgeLayer layer, d.graph.GraphElement excludedPort, d.graph.GraphElement port) {
    this.layer = layer;
    this.excludedPort = excludedPort;
    this.cursor = port.getEdgeCursor();
  }

  /**
   * Works only while the layer's pendingEdges is empty, so it stops early once that list fills.
   * Returns true only after the cursor is exhausted.
   */
  public boolean hasNext() {
    while (cursor.valid() && layer.pendingEdges.isEmpty()) {
      d.graph.Connection edge = cursor.current();
      d.graph.GraphElement endpoint = layer.groups.getGroupOf(edge.getSource());
      if (!edge.isHidden() &&
               //check if local root is source node
               (endpoint == EdgeLayer.rootOf(layer)
                   || layer.visibleGroups.get(endpoint.getIndex()))
          && endpoint != excludedPort)
        layer.removeEdge(edge);
      cursor.advance();
    }

    return !cursor.valid();
  }
}
