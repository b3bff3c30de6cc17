/*
 * Decoration that forwards style lookup and painting to a DecorationManager. Edge and node
 * painting both go to the manager's paintDecoration overloads.
 */
package graph.view;

import java.awt.Graphics2D;

final
class DecorationDelegate
   implements Decoration
{
   private final DecorationManager manager;


   private DecorationDelegate( DecorationManager manager )
   {
      this.manager = manager;
   }


   public DecorationStyle getStyle()
   {
      return manager.getStyle();
   }


   public void paintDecoration( Graphics2D g, EdgeRealizer edge )
   {
      manager.paintDecoration( g, edge );
   }


   public void paintDecorationAt( Graphics2D g, NodeBox node )
   {
      manager.paintDecoration( g, node );
   }


   /**
    * Takes a DecorationAccess alongside the manager but passes only the manager to the private
    * constructor.
    */
   DecorationDelegate( DecorationManager manager, DecorationAccess access )
   {
      this( manager );
   }

}
