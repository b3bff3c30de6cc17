package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The draft of an edge reroute that follows the mouse: it paints the edge under the point through
 * the router.
 */
class RoutingContext implements Paintable {
   private final EdgeRouter router;
   private EdgeRealizer realizer;
   private d.geom.Point point;

   RoutingContext(EdgeRouter router, Object unused) {
      this.router = router;
   }

   /** Drafts the edge at the point; a null edge clears the draft. */
   void route(Canvas canvas, d.graph.Connection edge, d.geom.Point p) {
      realizer = edge == null ? null : canvas.getEdgeRealizerOf(edge);
      point = p;
   }

   public void paint(Graphics2D g) {
      if(realizer != null) {
         router.paintEdge(g, realizer, point);
      }
   }

   public Rectangle getBounds() {
      return realizer == null ? new Rectangle() : router.boundsOf(realizer, point);
   }
}
