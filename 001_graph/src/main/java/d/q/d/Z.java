package d.q.d;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The hierarchy (group and folder structure) of one graph; a graph has at most one.
 */
public class Z {
  private static final Map<d.S.Q, Z> HIERARCHIES = new WeakHashMap<d.S.Q, Z>();

  public Z(d.S.Q graph) {
    HIERARCHIES.put(graph, this);
  }

  /** The graph's hierarchy, or null when it has none. */
  public static Z W(d.S.Q graph) {
    return HIERARCHIES.get(graph);
  }
}
