package graph.view;

import d.graph.Connection;

/**
 * What a view finds at a point: a bend, an edge end (port), or an edge.
 */
public class HitResult {
   private Bend bend;
   private EdgeRealizer sourcePort;
   private EdgeRealizer targetPort;
   private Connection edge;

   HitResult(GraphModel graph, double x, double y) {
      Object hit = new HitTest(graph, x, y, true, 1).getHit();
      if(hit instanceof Bend) {
         bend = (Bend)hit;
         return;
      }
      for(graph.base.EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
         EdgeRealizer er = graph.getEdgeRealizerOf(ec.edge());
         if(er.getSourceIntersection().distance(x, y) < 5) {
            sourcePort = er;
            return;
         }
         if(er.getTargetIntersection().distance(x, y) < 5) {
            targetPort = er;
            return;
         }
      }
      edge = (Connection)hit;
   }

   public boolean isBend() {
      return bend != null;
   }

   public Bend getBend() {
      return bend;
   }

   public boolean isSourcePort() {
      return sourcePort != null;
   }

   /** The realizer whose source end was hit. */
   public EdgeRealizer getSourcePort() {
      return sourcePort;
   }

   public boolean isTargetPort() {
      return targetPort != null;
   }

   public EdgeRealizer getTargetPort() {
      return targetPort;
   }

   public boolean isEdge() {
      return edge != null;
   }

   public Connection getEdge() {
      return edge;
   }
}
