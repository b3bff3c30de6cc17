/*
 * Base for edge-end decorations drawn in a local space near the origin. paint sets the default
 * line stroke, runs the drawBody hook and restores the caller's stroke, while the draw helpers
 * give subclasses fixed shapes to combine.
 */
package graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

abstract class AbstractDecoration
   implements Paintable
{
   private final Ellipse2D circle;


   AbstractDecoration()
   {
      // Circle of diameter 10 centred at (-15, 0), the same x as the line drawBar draws.
      circle = new Ellipse2D.Double( -20, -5, 10, 10 );
   }


   public Rectangle getBounds()
   {
      return null;
   }


   public void paint( Graphics2D g )
   {
      Stroke oldStroke = g.getStroke();
      g.setStroke( LineStroke.DEFAULT );
      drawBody( g );
      g.setStroke( oldStroke );
   }


   void drawBody( Graphics2D g )
   {
   }


   void drawBar( Graphics2D g )
   {
      g.drawLine( -15, -8, -15, 8 );
   }


   void drawArrow( Graphics2D g )
   {
      g.drawLine( -10, 0, 2, 8 );
      g.drawLine( -10, 0, 2, 0 );
      g.drawLine( -10, 0, 2, -8 );

   }


   void drawTail( Graphics2D g )
   {
      g.drawLine( -6, -8, -6, 8 );
   }


   void drawBarEnd( Graphics2D g )
   {
      g.drawLine( -10, -8, -10, 8 );
   }


   void drawClipped( Graphics2D g )
   {
      Shape oldClip = g.getClip();
      // clipRect intersects with any clip already set. The box spans x from -12 to 0, so the
      // arrow's parts past x = 0 are cut off, and setClip puts the previous clip back afterwards.
      g.clipRect( -12, -10, 12, 20 );
      drawArrow( g );
      g.setClip( oldClip );
   }


   void drawSelection( Graphics2D g )
   {
      Color oldColor = g.getColor();
      // The white fill covers whatever lies under the circle before the outline is drawn in the
      // caller's colour.
      g.setColor( Color.WHITE );
      g.fill( circle );
      g.setColor( oldColor );
      g.draw( circle );
   }

}
