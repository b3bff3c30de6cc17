/*
 * Rectangle2D view of a node's box that reads x, y, width and height from the node on every call,
 * so it follows the node without updates. setRect does nothing, so the rectangle cannot be moved
 * through this API, and isEmpty is false even for a zero-sized node.
 */
package graph.view;

import java.awt.geom.Rectangle2D;

final class BoundsRectangle
   extends Rectangle2D
{
   private final NodeBox node;


   protected BoundsRectangle( NodeBox node )
   {
      this.node = node;
   }


   public Rectangle2D createIntersection( Rectangle2D other )
   {
      return null;
   }


   public Rectangle2D createUnion( Rectangle2D other )
   {
      return null;
   }


   public int outcode( double x, double y )
   {
      return 0;
   }


   public void setRect( double x, double y, double width, double height )
   {
   }


   public double getHeight()
   {
      return node.getHeight();
   }


   public double getWidth()
   {
      return node.getWidth();
   }


   public double getX()
   {
      return node.getX();
   }


   public double getY()
   {
      return node.getY();
   }


   public boolean isEmpty()
   {
      return false;
   }

}
