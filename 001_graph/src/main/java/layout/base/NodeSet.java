package layout.base;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A set of nodes in the order they were added, walked with a NodeCursor.
 */
public class NodeSet extends LinkedHashSet<GraphElement> {
  public NodeCursor nodes() {
    return new NodeCursor(new ArrayList<GraphElement>(this));
  }
}
