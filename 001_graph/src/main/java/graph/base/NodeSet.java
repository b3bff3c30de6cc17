package graph.base;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A set of nodes in insertion order.
 */
public class NodeSet extends LinkedHashSet<GraphElement> {
   public NodeCursor cursor() {
      return new NodeCursor(new ArrayList<>(this));
   }
}
