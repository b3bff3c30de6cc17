package graph.view;

import graph.base.Connection;
import graph.base.Edge;
import graph.base.GraphElement;
import graph.base.Node;
import graph.view.undo.UndoHandler;
import java.awt.Rectangle;

/**
 * The drawing surface's name for the graph model: callers that hold nodes and edges under their
 * general names reach the model's realizers through here.
 */
public abstract class Canvas extends graph.base.Graph {
   private int updateDepth;
   final java.util.ArrayList<GraphModel> overlays = new java.util.ArrayList<>();

   /** A graph drawn over this one (an animation's helper graph) until it is detached. */
   public void attachGraph(GraphModel overlay) {
      overlays.add(overlay);
   }

   public void detachGraph(GraphModel overlay) {
      overlays.remove(overlay);
   }

   final java.util.ArrayList<View> views = new java.util.ArrayList<>();

   /**
    * Starts a batch of changes; the matching updateViews ends it.
    */
   public void beginUpdate() {
      updateDepth++;
   }

   /** Ends a batch; when no batch is open any more the views showing this graph repaint. */
   public void updateViews() {
      if(updateDepth > 0) {
         updateDepth--;
      }
      if(updateDepth == 0) {
         for(View v : views) {
            v.repaint();
         }
      }
   }

   public abstract NodeRealizer getNodeRealizerOf(Node n);

   public abstract EdgeRealizer getEdgeRealizerOf(Edge e);

   public abstract UndoHandler getUndoHandler();

   public abstract Rectangle getBoundingBox();

   public abstract graph.base.Edge createEdge(Node s, Node t, EdgeRealizer r);

   public Edge createEdge(GraphElement s, GraphElement t, EdgeRealizer r) {
      return createEdge((Node)s, (Node)t, r);
   }

   public abstract graph.base.Edge createEdge(Node s, Node t);

   public abstract void setSelected(Node n, boolean selected);

   public abstract boolean isNodeSelected(Node n);

   /** Connects two nodes with a copy of the edge prototype. */
   public Edge connect(d.graph.GraphElement s, d.graph.GraphElement t) {
      return createEdge((Node)s, (Node)t);
   }

   public void setSelected(d.graph.GraphElement n, boolean selected) {
      setSelected((Node)n, selected);
   }

   public boolean isNodeSelected(d.graph.GraphElement n) {
      return isNodeSelected((Node)n);
   }

   public graph.view.hierarchy.HierarchyManager getHierarchyManager() {
      return getUndoHandler();
   }

   public void setSelectedAll(graph.base.EdgeCursor edges, boolean selected) {
      for(; edges.ok(); edges.next()) {
         getEdgeRealizerOf(edges.edge()).setSelected(selected);
      }
   }

   public double getNodeX(GraphElement n) {
      return getNodeRealizerOf(n).getCenterX();
   }

   public double getNodeY(GraphElement n) {
      return getNodeRealizerOf(n).getCenterY();
   }

   public double getNodeWidth(GraphElement n) {
      return getNodeRealizerOf(n).getWidth();
   }

   public double getNodeHeight(GraphElement n) {
      return getNodeRealizerOf(n).getHeight();
   }

   public graph.layout.Bounds getNodeBounds(GraphElement n) {
      return getNodeRealizerOf(n);
   }

   public graph.geom.Coordinate getNodeCenter(GraphElement n) {
      NodeBox b = getNodeRealizerOf(n);
      return new graph.geom.Coordinate(b.getCenterX(), b.getCenterY());
   }

   public EdgeRealizer getEdgeRealizer(Connection e) {
      return getEdgeRealizerOf(e);
   }

   /** The absolute source end point of the edge. */
   public graph.geom.Coordinate getEdgeSourcePoint(Connection e) {
      EdgeRealizer r = getEdgeRealizerOf(e);
      return new graph.geom.Coordinate(r.sourcePort.getX(r.getSourceNode()), r.sourcePort.getY(r.getSourceNode()));
   }

   public graph.geom.Coordinate getEdgeTargetPoint(Connection e) {
      EdgeRealizer r = getEdgeRealizerOf(e);
      return new graph.geom.Coordinate(r.targetPort.getX(r.getTargetNode()), r.targetPort.getY(r.getTargetNode()));
   }

   /** Puts the source end at an absolute point. */
   public void setEdgeSourcePoint(Connection e, graph.geom.Coordinate p) {
      EdgeRealizer r = getEdgeRealizerOf(e);
      NodeBox n = r.getSourceNode();
      r.setSourcePoint(new graph.geom.Point(p.x - n.getCenterX(), p.y - n.getCenterY()));
   }

   public void setEdgeTargetPoint(Connection e, graph.geom.Coordinate p) {
      EdgeRealizer r = getEdgeRealizerOf(e);
      NodeBox n = r.getTargetNode();
      r.setTargetPoint(new graph.geom.Point(p.x - n.getCenterX(), p.y - n.getCenterY()));
   }

   public void resetEdges(graph.base.EdgeCursor edges) {
      for(; edges.ok(); edges.next()) {
         ((graph.layout.LayoutGraph)this).resetEdgeLayout(edges.edge());
      }
   }

   public EdgeRealizer getEdgeRealizerOf(graph.model.Connection e) {
      return getEdgeRealizerOf((Edge)e);
   }

   public BendCursor getSelectedBends() {
      java.util.ArrayList<Bend> selected = new java.util.ArrayList<>();
      for(BendCursor bc = new ModelBendCursor((GraphModel)this); bc.ok(); bc.next()) {
         if(bc.bend().isSelected()) {
            selected.add(bc.bend());
         }
      }
      return new BendCursor(selected);
   }

   /** Selects exactly the given edges. */
   public void setSelectedEdges(graph.base.EdgeCursor edges) {
      setSelectedAll(edges(), false);
      setSelectedAll(edges, true);
   }

   public graph.geom.Point getSourcePointOf(Connection e) {
      return getEdgeSourcePoint(e);
   }

   public graph.geom.Point getTargetPointOf(Connection e) {
      return getEdgeTargetPoint(e);
   }

   /** A bend that lay inside the source node becomes the source end point. */
   public void addBendAt(Connection e, graph.geom.Point p) {
      setEdgeSourcePoint(e, new graph.geom.Coordinate(p.x, p.y));
   }

   public void addBendAtEnd(Connection e, graph.geom.Point p) {
      setEdgeTargetPoint(e, new graph.geom.Coordinate(p.x, p.y));
   }

   public EdgeRealizer getEdgeRealizerOf(d.graph.Connection e) {
      return getEdgeRealizerOf((Edge)e);
   }

   public NodeBox getNodeRealizerOf(d.graph.GraphElement n) {
      return getNodeRealizerOf((Node)n);
   }

   public Edge createEdge(d.graph.GraphElement s, d.graph.GraphElement t, EdgeRealizer r) {
      return createEdge((Node)s, (Node)t, r);
   }

   /** A node with a copy of the given node's realizer. */
   public Node createNode(d.graph.GraphElement like) {
      Node n = (Node)like;
      return ((GraphModel)this).createNode(n.getGraph().getNodeRealizerOf(n).createCopy());
   }

   /** The first node. */
   public Node getSourceElement() {
      return nodes().node();
   }

   /** The last node. */
   public Node getTargetElement() {
      graph.base.NodeCursor nc = nodes();
      nc.toLast();
      return nc.node();
   }

   public void reconnectEdge(d.graph.Connection e, d.graph.GraphElement source, d.graph.GraphElement target) {
      reconnectEdge((Edge)e, (Node)source, (Node)target);
   }

   /** Takes the edges out of the graph; reconnectEdge puts one back. */
   public void removeEdges(graph.base.EdgeCursor edges) {
      for(; edges.ok(); edges.next()) {
         removeEdge(edges.edge());
      }
   }

   public d.geom.Point getSourcePoint(d.graph.Connection e) {
      graph.geom.Point p = getEdgeSourcePoint((Connection)e);
      return new d.geom.Point(p.x, p.y);
   }

   public d.geom.Point getTargetPoint(d.graph.Connection e) {
      graph.geom.Point p = getEdgeTargetPoint((Connection)e);
      return new d.geom.Point(p.x, p.y);
   }

   /** The source end of the edge goes to the point. */
   public void addSourceBend(d.graph.Connection e, graph.geom.Point p) {
      addBendAt((Connection)e, p);
   }

   public void addTargetBend(d.graph.Connection e, graph.geom.Point p) {
      addBendAtEnd((Connection)e, p);
   }

   public double getX(GraphElement n) {
      return getNodeRealizerOf(n).getX();
   }

   public double getY(GraphElement n) {
      return getNodeRealizerOf(n).getY();
   }

   public double getWidth(GraphElement n) {
      return getNodeRealizerOf(n).getWidth();
   }

   public double getHeight(GraphElement n) {
      return getNodeRealizerOf(n).getHeight();
   }

   public NodeBox getNodeBox(GraphElement n) {
      return getNodeRealizerOf(n);
   }

   public graph.model.Connection connect(graph.model.GraphElement s, graph.model.GraphElement t) {
      return createEdge((Node)s, (Node)t);
   }

   /** The first node, where a new connection starts by default; null in an empty graph. */
   public graph.model.GraphElement getDefaultElement() {
      return nodeCount() == 0 ? null : nodes().node();
   }

   /** A fresh count per node. */
   public d.graph.IntMap getCounts() {
      return new d.graph.IntMap();
   }

   public abstract void fireSelectionEvent(Object subject);

   /** A bend's selection changed; selection listeners hear of it. */
   public void bendSelectionChanged(Bend b) {
      fireSelectionEvent(b);
   }

   /** The key that ties an overlay rendering hint to this graph. */
   public Object getOverlayKey() {
      return this;
   }

   public NodeBox getNodeRealizerOf(GraphElement n) {
      return getNodeRealizerOf((Node)n);
   }

   public EdgeRealizer getEdgeRealizerOf(Connection e) {
      return getEdgeRealizerOf((Edge)e);
   }
}
