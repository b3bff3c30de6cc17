package graph.view.hierarchy;

import graph.base.GraphElement;
import java.util.HashMap;

/**
 * Keeps the nesting of nodes in group nodes.
 */
public class HierarchyManager {
   private final HashMap<GraphElement, GraphElement> parents = new HashMap<>();

   public GraphElement getParent(GraphElement node) {
      return parents.get(node);
   }

   public void setParent(GraphElement node, GraphElement parent) {
      if(parent == null) {
         parents.remove(node);
      } else {
         parents.put(node, parent);
      }
   }
}
