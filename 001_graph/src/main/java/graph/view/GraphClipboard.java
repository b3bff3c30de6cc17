package graph.view;

import graph.base.EdgeCursor;
import graph.base.GraphElement;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.PointValue;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

/**
 * Holds a copy of selected nodes (with the edges between them) of the graph a tool edits, and
 * pastes it back centred at a location, into a group when one is given. Policy 1 pastes into the
 * topmost group under the location, 2 into the best selected group, 0 into no group.
 */
class GraphClipboard {
   private final ViewTool tool;
   private final GraphModel graph;
   private final PropertyChangeSupport support = new PropertyChangeSupport(this);
   private GraphModel content;
   private byte pasteTargetGroupPolicy;

   GraphClipboard(ViewTool tool, GraphModel graph) {
      this.tool = tool;
      this.graph = graph;
   }

   static ViewTool getTool(GraphClipboard clipboard) {
      return clipboard.tool;
   }

   GraphModel getGraph() {
      return graph;
   }

   byte getPasteTargetGroupPolicy() {
      return pasteTargetGroupPolicy;
   }

   void setPasteTargetGroupPolicy(byte policy) {
      pasteTargetGroupPolicy = policy;
   }

   boolean isEmpty() {
      return content == null || content.nodeCount() == 0;
   }

   void addPropertyChangeListener(PropertyChangeListener l) {
      support.addPropertyChangeListener(l);
   }

   /** Copies the selected nodes of the graph and the edges among them. */
   void copy() {
      boolean wasEmpty = isEmpty();
      content = new GraphModel(graph, graph.getSelectedNodes());
      support.firePropertyChange("empty", wasEmpty, isEmpty());
   }

   /** Adds a copy of the content to the document, centred at (x, y), inside the group if any. */
   void paste(GraphModel document, GraphElement group, double x, double y) {
      Rectangle box = content.getBoundingBox();
      double dx = x - box.getCenterX();
      double dy = y - box.getCenterY();
      HashMap<Node, Node> map = new HashMap<>();
      d.graph.NodeSet pasted = new d.graph.NodeSet();
      for(NodeCursor nc = content.nodes(); nc.ok(); nc.next()) {
         NodeRealizer r = content.getNodeRealizerOf(nc.node()).createCopy();
         r.moveBy(dx, dy);
         Node n = document.createNode(r);
         map.put(nc.node(), n);
         pasted.add(n);
      }
      for(EdgeCursor ec = content.edges(); ec.ok(); ec.next()) {
         EdgeRealizer r = content.getEdgeRealizerOf(ec.edge()).createCopy();
         for(Bend b : r.bends) {
            b.x += dx;
            b.y += dy;
         }
         document.createEdge(map.get(ec.edge().source()), map.get(ec.edge().target()), r);
      }
      if(group != null && document.getHierarchyManager() != null) {
         document.getHierarchyManager().addNodes(pasted, group);
      }
   }

   /** Each paste goes a little further down and right. */
   PointValue nextPasteLocation(double x, double y) {
      return new PointValue(x + 20, y + 20);
   }
}
