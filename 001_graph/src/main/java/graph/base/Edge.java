package graph.base;

/**
 * A directed edge between two nodes of one graph.
 */
public class Edge implements Connection {
   Graph graph;
   Node source;
   Node target;
   int index;

   /**
    * Creates the edge and links it into the graph. The reference edges and directions of the
    * decompiled signature only choose the place in the adjacency order; edges are kept in creation
    * order here, so they are accepted and not used.
    */
   protected Edge(Graph graph, Node source, Edge sourceRef, Node target, Edge targetRef, int sourceDir, int targetDir) {
      this.source = source;
      this.target = target;
      graph.addEdge(this);
   }

   public GraphElement getSource() {
      return source;
   }

   public GraphElement getTarget() {
      return target;
   }

   public Node source() {
      return source;
   }

   public Node target() {
      return target;
   }

   public graph.view.GraphModel getGraph() {
      return (graph.view.GraphModel)graph;
   }

   public int getIndex() {
      return index;
   }

   public Object getOwner() {
      return graph;
   }

   public boolean isHidden() {
      return graph == null;
   }

   public boolean isOrthogonal() {
      return getGraph().getEdgeRealizerOf(this).isOrthogonal();
   }

   public boolean isLoop() {
      return source == target;
   }

   public GraphElement opposite(GraphElement node) {
      return node == source ? target : source;
   }
}
