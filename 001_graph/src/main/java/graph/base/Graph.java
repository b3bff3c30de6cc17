package graph.base;

import java.util.ArrayList;

/**
 * Holds the nodes and edges, keeps their indices dense and tells listeners about structural
 * changes.
 */
public abstract class Graph implements graph.model.Graph {
   private final ArrayList<Node> nodeList = new ArrayList<>();
   private final ArrayList<Edge> edgeList = new ArrayList<>();
   private final ArrayList<graph.model.GraphListener> listeners = new ArrayList<>();
   private final java.util.HashMap<Object, PortDataProvider> dataProviders = new java.util.HashMap<>();

   public PortDataProvider getDataProvider(Object key) {
      return dataProviders.get(key);
   }

   public void addDataProvider(Object key, PortDataProvider provider) {
      dataProviders.put(key, provider);
   }

   void addNode(Node n) {
      n.graph = this;
      n.index = nodeList.size();
      nodeList.add(n);
   }

   void addEdge(Edge e) {
      e.graph = this;
      e.index = edgeList.size();
      edgeList.add(e);
      e.source.edges.add(e);
      if(e.target != e.source) {
         e.target.edges.add(e);
      }
   }

   public NodeCursor nodes() {
      return new NodeCursor(new ArrayList<>(nodeList));
   }

   public EdgeCursor edges() {
      return new EdgeCursor(new ArrayList<>(edgeList));
   }

   public NodeCursor getNodeCursor() {
      return nodes();
   }

   public EdgeCursor getEdgeCursor() {
      return edges();
   }

   public int nodeCount() {
      return nodeList.size();
   }

   public int edgeCount() {
      return edgeList.size();
   }

   public boolean contains(Node n) {
      return n.graph == this;
   }

   /**
    * Removes the edges at the node first, then the node; event 6 reports the node.
    */
   public void removeNode(Node n) {
      for(Edge e : new ArrayList<>(n.edges)) {
         removeEdge(e);
      }
      nodeList.remove(n);
      reindex(nodeList);
      n.graph = null;
      if(hasListeners()) {
         fireEvent(new GraphEvent(this, (byte)6, n));
      }
   }

   /**
    * Event 7 reports the removed edge.
    */
   public void removeEdge(Edge e) {
      if(e.graph != this) {
         return;
      }
      edgeList.remove(e);
      reindex(edgeList);
      e.source.edges.remove(e);
      e.target.edges.remove(e);
      e.graph = null;
      if(hasListeners()) {
         fireEvent(new GraphEvent(this, (byte)7, e));
      }
   }

   private static void reindex(ArrayList<?> list) {
      for(int i = 0; i < list.size(); i++) {
         Object o = list.get(i);
         if(o instanceof Node) {
            ((Node)o).index = i;
         } else {
            ((Edge)o).index = i;
         }
      }
   }

   /**
    * Moves the edge to new end nodes; the reference edges and directions are accepted as in
    * createEdge.
    */
   public void changeEdge(Edge e, Node source, Edge sourceRef, int sourceDir, Node target, Edge targetRef, int targetDir) {
      reconnectEdge(e, source, target);
   }

   /** Moves the edge to new end nodes; a removed edge is put back into the graph. */
   public void reconnectEdge(Edge e, Node source, Node target) {
      if(e.graph == null) {
         e.source = source;
         e.target = target;
         addEdge(e);
         return;
      }
      e.source.edges.remove(e);
      e.target.edges.remove(e);
      e.source = source;
      e.target = target;
      source.edges.add(e);
      if(target != source) {
         target.edges.add(e);
      }
   }

   public void addListener(graph.model.GraphListener l) {
      listeners.add(l);
   }

   public void removeListener(graph.model.GraphListener l) {
      listeners.remove(l);
   }

   public boolean hasListeners() {
      return !listeners.isEmpty();
   }

   public void fireEvent(GraphEvent e) {
      for(graph.model.GraphListener l : new ArrayList<>(listeners)) {
         l.onGraphEvent(e);
      }
   }
}
