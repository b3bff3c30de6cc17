package d.q.hierarchy;

import d.graph.GraphElement;
import d.graph.NodeCursor;
import d.graph.NodeSet;
import java.util.HashMap;

/**
 * Keeps the parent group node of each nested node.
 */
public class GraphManager {
   private final HashMap<Object, GraphElement> parents = new HashMap<>();
   protected final java.util.HashSet<Object> groups = new java.util.HashSet<>();

   public GraphElement getParent(GraphElement node) {
      return parents.get(node);
   }

   public GraphElement getGroupOf(GraphElement node) {
      return getParent(node);
   }

   /** Puts the nodes into the group node; a null parent takes them out of their groups. */
   public void addNodes(NodeSet nodes, GraphElement parent) {
      if(parent != null) {
         groups.add(parent);
      }
      for(NodeCursor nc = nodes.cursor(); nc.valid(); nc.next()) {
         if(parent == null) {
            parents.remove(nc.current());
         } else {
            parents.put(nc.current(), parent);
         }
      }
   }
}
