package d.graph;

import java.util.LinkedHashSet;

/**
 * A set of nodes in insertion order.
 */
public class NodeSet extends LinkedHashSet<GraphElement> {
   public NodeCursor cursor() {
      return new graph.base.NodeCursor(new java.util.ArrayList<>(this));
   }
}
