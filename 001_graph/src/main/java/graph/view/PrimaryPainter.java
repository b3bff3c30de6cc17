package graph.view;

import java.awt.Graphics2D;

/**
 * Paints the renderer's items in full, without layers.
 */
final class PrimaryPainter implements ItemPainter {
   private final LayeredRenderer renderer;

   PrimaryPainter(LayeredRenderer renderer, RendererAccess access) {
      this.renderer = renderer;
   }

   public void paintEdge(Graphics2D g, int layer, EdgeRealizer edge) {
      renderer.paintTile(g, edge);
   }

   public void paintNode(Graphics2D g, int layer, NodeBox node) {
      renderer.paintItem(g, node);
   }
}
