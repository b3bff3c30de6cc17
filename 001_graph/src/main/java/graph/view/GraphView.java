package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A view that marks edge points with bend handles and can show an overlay over its graph.
 */
public class GraphView extends View {
   Paintable overlay;

   public GraphView(GraphModel graph) {
      super(graph);
   }

   public void setOverlay(Paintable overlay) {
      this.overlay = overlay;
      repaint();
   }

   static boolean hasOverlay(GraphView v) {
      return v.overlay != null;
   }

   static Rectangle overlayBoundsOf(GraphView v) {
      return v.overlay.getBounds();
   }

   void paintBend(Graphics2D g, graph.geom.Coordinate point, graph.base.GraphElement node, graph.base.Connection edge) {
      Bend.paintHandle(g, point.x, point.y);
   }

   void paintOverlay(Graphics2D g, Paintable overlay) {
      overlay.paint(g);
   }
}
