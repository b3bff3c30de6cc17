/*
 * Paints a 16 by 16 icon: a white square with a black antialiased triangle whose tip points the
 * way chosen by the direction byte given at construction. All drawing goes to a copy of the
 * graphics that is disposed at the end, so the colour and rendering-hint changes never reach the
 * caller's context.
 */
package graph.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon
   implements Icon
{
   private final byte direction;
   private final NavigationPanel owner;


   ArrowIcon( NavigationPanel owner, byte direction )
   {
      this.owner = owner;
      this.direction = direction;
   }


   public void paintIcon( Component component, Graphics g, int x, int y )
   {
      Graphics graphics = g.create();
      graphics.setColor( Color.white );
      graphics.fillRect( x + 1, y + 1, 14, 14 );
      graphics.setColor( Color.black );
      ( ( Graphics2D ) graphics ).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
      Polygon polygon = new Polygon();
      // Any direction other than 2, 8 or 4 falls to the default triangle, with its tip at the top
      // (x+8, y+2). Direction 2 puts the tip at the bottom, 8 at the left edge and 4 at the right
      // edge.
      switch ( direction )
      {
         default:
         {
            polygon.addPoint( x + 4, y + 12 );
            polygon.addPoint( x + 12, y + 12 );
            polygon.addPoint( x + 8, y + 2 );
            break;
         }
         case 2:
         {
            polygon.addPoint( x + 4, y + 4 );
            polygon.addPoint( x + 12, y + 4 );
            polygon.addPoint( x + 8, y + 14 );
            break;
         }
         case 8:
         {
            polygon.addPoint( x + 12, y + 4 );
            polygon.addPoint( x + 12, y + 12 );
            polygon.addPoint( x + 2, y + 8 );
            break;
         }
         case 4:
         {
            polygon.addPoint( x + 4, y + 4 );
            polygon.addPoint( x + 4, y + 12 );
            polygon.addPoint( x + 14, y + 8 );
            break;
         }
      }
      graphics.fillPolygon( polygon );
      graphics.dispose();
   }


   public int getIconWidth()
   {
      return 16;
   }


   public int getIconHeight()
   {
      return 16;
   }

}
