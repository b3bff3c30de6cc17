package graph.view.hierarchy;

import graph.base.GraphElement;

/**
 * Keeps the nesting of nodes in group nodes.
 */
public class HierarchyManager extends d.q.hierarchy.HierarchyManager {
   public GraphElement getParent(GraphElement node) {
      return (GraphElement)super.getParent(node);
   }

   /** A group node is one that nodes were put into. */
   public boolean isGroupNode(GraphElement node) {
      return groups.contains(node);
   }
}
