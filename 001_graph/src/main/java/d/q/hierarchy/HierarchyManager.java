package d.q.hierarchy;

import d.graph.Connection;
import d.graph.GraphElement;

/**
 * The hierarchy of a graph as the edge router sees it.
 */
public class HierarchyManager extends GraphManager {
   private final java.util.HashMap<Object, GraphElement[]> groupsOfEdges = new java.util.HashMap<>();
   private final java.util.HashMap<Object, java.util.Map<String, Object>> edgeData = new java.util.HashMap<>();

   /** An edge whose end groups are recorded. */
   public boolean isManaged(Connection edge) {
      return groupsOfEdges.containsKey(edge);
   }

   public GraphElement getSourceGroup(Connection edge) {
      GraphElement[] g = groupsOfEdges.get(edge);
      return g == null ? null : g[0];
   }

   public GraphElement getTargetGroup(Connection edge) {
      GraphElement[] g = groupsOfEdges.get(edge);
      return g == null ? null : g[1];
   }

   public void setGroups(Connection edge, GraphElement sourceGroup, GraphElement targetGroup) {
      groupsOfEdges.put(edge, new GraphElement[]{sourceGroup, targetGroup});
   }

   public void assignGroups(Connection edge, GraphElement sourceGroup, GraphElement targetGroup) {
      setGroups(edge, sourceGroup, targetGroup);
   }

   public java.util.Map<String, Object> getEdgeData(Connection edge) {
      return edgeData.computeIfAbsent(edge, e -> new java.util.HashMap<>());
   }
}
