package graph.view;

import java.awt.Graphics2D;

/**
 * Paints the renderer's items quickly, layer by layer.
 */
final class SecondaryPainterAdapter implements ItemPainter {
   private final LayeredRenderer renderer;

   SecondaryPainterAdapter(LayeredRenderer renderer, RendererAccess access) {
      this.renderer = renderer;
   }

   public void paintEdge(Graphics2D g, int layer, EdgeRealizer edge) {
      renderer.paintTileSloppyLayered(g, layer, edge);
   }

   public void paintNode(Graphics2D g, int layer, NodeBox node) {
      renderer.paintItemSloppyLayered(g, layer, node);
   }
}
