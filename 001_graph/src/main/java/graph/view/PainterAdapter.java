/*
 * LayerPainter that hands each paint request, with its layer, to the LayeredRenderer: edges go to
 * paintTileLayered and nodes to paintItemLayered.
 */
package graph.view;

import java.awt.Graphics2D;

final
class PainterAdapter
   implements LayerPainter
{
   private final LayeredRenderer renderer;


   private PainterAdapter( LayeredRenderer renderer )
   {
      this.renderer = renderer;
   }


   public void paintEdge( Graphics2D g, int layer, EdgeRealizer edge )
   {
      renderer.paintTileLayered( g, layer, edge );
   }


   public void paintNode( Graphics2D g, int layer, NodeBox node )
   {
      renderer.paintItemLayered( g, layer, node );
   }


   /**
    * Takes a RendererAccess besides the renderer but keeps only the renderer, via the private
    * constructor.
    */
   PainterAdapter( LayeredRenderer renderer, RendererAccess access )
   {
      this( renderer );
   }

}
