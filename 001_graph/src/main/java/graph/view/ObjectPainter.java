/*
 * Paints one edge whatever its visibility flag by setting it visible for each paint call and
 * restoring the previous value afterwards.
 */
package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final
class ObjectPainter
   implements SloppyPaintable
{
   private final EdgeRealizer edge;
   private final Rectangle bounds;


   ObjectPainter( EdgeRealizer edge )
   {
      this.edge = edge;
      bounds = new Rectangle();
   }


   public void paintSloppy( Graphics2D g )
   {
      boolean visible = edge.isVisible();
      edge.setVisible( true );
      edge.paintSloppy( g );
      edge.setVisible( visible );
   }


   public void paint( Graphics2D g )
   {
      boolean visible = edge.isVisible();
      edge.setVisible( true );
      edge.paint( g );
      edge.setVisible( visible );
   }


   public Rectangle getBounds()
   {
      // A width and height of -1 reset the rectangle before edge.addBounds fills it. The same
      // Rectangle is reused and returned on every call, so a kept reference changes on the next
      // call.
      bounds.width = -1;
      bounds.height = -1;
      edge.addBounds( bounds );
      return bounds;
   }

}
