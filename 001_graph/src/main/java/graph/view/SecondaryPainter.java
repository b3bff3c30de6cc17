package graph.view;

import java.awt.Graphics2D;

/**
 * Paints the renderer's items quickly, without layers.
 */
final class SecondaryPainter implements ItemPainter {
   private final LayeredRenderer renderer;

   SecondaryPainter(LayeredRenderer renderer, RendererAccess access) {
      this.renderer = renderer;
   }

   public void paintEdge(Graphics2D g, int layer, EdgeRealizer edge) {
      renderer.paintTileSloppy(g, edge);
   }

   public void paintNode(Graphics2D g, int layer, NodeBox node) {
      renderer.paintItemSloppy(g, node);
   }
}
