package layout.hierarchic.grouping;

import layout.base.GraphElement;
import layout.base.PortDataProvider;
import layout.hierarchic.LayoutGraph;

/**
 * The group structure of a graph, read from its GROUP_DPKEY and PARENT_DPKEY providers; a graph
 * without them has no groups.
 */
public class Grouping {
  /** Node to Boolean.TRUE when it is a group node. */
  public static final Object GROUP_DPKEY = "layout.hierarchic.grouping.Grouping.GROUP_DPKEY";
  /** Node to its parent group node. */
  public static final Object PARENT_DPKEY = "layout.hierarchic.grouping.Grouping.PARENT_DPKEY";

  private PortDataProvider groups;
  private PortDataProvider parents;

  public Grouping(LayoutGraph graph) {
    groups = graph.getDataProvider(GROUP_DPKEY);
    parents = graph.getDataProvider(PARENT_DPKEY);
  }

  public boolean isGroupNode(GraphElement node) {
    return groups != null && groups.getBool(node);
  }

  public GraphElement getParent(GraphElement node) {
    return parents != null ? (GraphElement) parents.get(node) : null;
  }

  public void dispose() {
    groups = null;
    parents = null;
  }
}
