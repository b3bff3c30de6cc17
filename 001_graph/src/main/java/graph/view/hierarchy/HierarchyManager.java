package graph.view.hierarchy;

import graph.base.Connection;
import graph.base.EdgeCursor;
import graph.base.GraphElement;
import graph.base.NodeCursor;
import graph.view.GraphModel;
import java.util.ArrayList;

/**
 * Keeps the nesting of nodes in group nodes of a graph.
 */
public class HierarchyManager extends d.q.hierarchy.HierarchyManager {
   private final GraphModel graph;

   public HierarchyManager(GraphModel graph) {
      this.graph = graph;
   }

   /** The hierarchy manager of the graph, or null. */
   public static HierarchyManager forGraph(graph.base.Graph g) {
      return g instanceof GraphModel ? ((GraphModel)g).getUndoHandler() : null;
   }

   public GraphModel getGraph() {
      return graph;
   }

   public GraphElement getParent(GraphElement node) {
      return (GraphElement)super.getParent(node);
   }

   public GraphElement getParentNode(GraphElement node) {
      return getParent(node);
   }

   /** The nodes directly in the group; the top-level nodes for null. */
   public NodeCursor cursorOf(GraphElement group) {
      return getChildCursor(group);
   }

   public GraphElement getGroupOf(GraphElement node) {
      return getParent(node);
   }

   /** A group node is one that nodes were put into. */
   public boolean isGroupNode(GraphElement node) {
      return groups.contains(node);
   }

   /** A node no longer in its graph is not managed. */
   public boolean isExcluded(GraphElement node) {
      return node.getGraph() == null;
   }

   public NodeCursor getChildCursor(GraphElement group) {
      ArrayList<GraphElement> children = new ArrayList<>();
      for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
         if(getParent(nc.current()) == group) {
            children.add(nc.current());
         }
      }
      return new NodeCursor(children);
   }

   /** True when an edge of one of the group's descendants exists. */
   public boolean hasChildEdges(GraphElement node) {
      for(NodeCursor nc = getChildCursor(node); nc.ok(); nc.next()) {
         if(nc.node().degree() > 0 || hasChildEdges(nc.current())) {
            return true;
         }
      }
      return false;
   }

   /** An edge between nodes of different groups. */
   public boolean isInterEdge(Connection edge) {
      return getParent(edge.getSource()) != getParent(edge.getTarget());
   }

   public GraphElement getSourceNode(Connection edge) {
      return edge.getSource();
   }

   public GraphElement getTargetNode(Connection edge) {
      return edge.getTarget();
   }

   /** The ancestor of the node (or the node) whose parent is the group. */
   public GraphElement getAncestorUnder(GraphElement node, GraphElement group) {
      while(node != null && getParent(node) != group) {
         node = getParent(node);
      }
      return node;
   }
}
