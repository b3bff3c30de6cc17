package graph.view;

import graph.model.Connection;
import graph.model.Graph;
import graph.model.GraphElement;
import graph.model.GraphEvent;
import graph.model.GraphListener;
import graph.model.NodeSet;

/**
 * Listens to graph events and forwards them to an event sink as typed events tagged with the
 * watcher. An event passes only while the router is active and only when it comes from the
 * watcher's graph or one of its subgraphs. setActive turns forwarding off and on without removing
 * the listener.
 */
final class GraphEventRouter implements GraphListener {

   private final EventSink dst;
   private final GraphWatcher watcher;
   private boolean active;


   GraphEventRouter( GraphWatcher watcher, EventSink dst )
   {
      this.watcher = watcher;
      this.dst = dst;
      active = true;
   }


   public void onGraphEvent( GraphEvent e )
   {
      if ( ! ( active && isRelevant( e.getGraph() ) ) )
      {
         return;
      }

      // Each handled type maps to one event class and casts getData to match. Types 3 and 11 both
      // produce a HookEvent, from a GraphElement and from a NodeSet respectively. A type with no
      // case, such as 2 or 4, is dropped silently, and data of the wrong class makes the cast
      // throw ClassCastException.
      switch ( e.getType() )
      {
         case 0:
         {
            dst.dispatch( new NodeAddedEvent( watcher, e.getGraph(), ( GraphElement ) e.getData() ) );
            return;
         }
         case 1:
         {
            dst.dispatch( new ConnectionAddedEvent( watcher, e.getGraph(), ( Connection ) e.getData() ) );
            return;
         }
         case 3:
         {
            dst.dispatch( new HookEvent( watcher, e.getGraph(), ( GraphElement ) e.getData() ) );
            return;
         }
         case 5:
         {
            dst.dispatch( new UnhookEvent( watcher, e.getGraph(), ( Connection ) e.getData() ) );
            return;
         }
         case 6:
         {
            dst.dispatch( new NodeRemovedEvent( watcher, e.getGraph(), ( GraphElement ) e.getData() ) );
            return;
         }
         case 7:
         {
            dst.dispatch( new ConnectionRemovedEvent( watcher, e.getGraph(), ( Connection ) e.getData() ) );
            return;
         }
         case 9:
         {
            dst.dispatch( new ConnectionReversedEvent( watcher, e.getGraph(), ( Connection ) e.getData() ) );
            return;
         }
         case 10:
         {
            dst.dispatch( new NodeSetRemovedEvent( watcher, e.getGraph(), ( NodeSet ) e.getData() ) );
            return;
         }
         case 11:
         {
            dst.dispatch( new HookEvent( watcher, e.getGraph(), ( NodeSet ) e.getData() ) );
            return;
         }
         
      }
   }

   boolean isActive()
   {
      return active;
   }


   void setActive( boolean active )
   {
      this.active = active;
   }

   // only the watched graph and its registered subgraphs are forwarded
   private boolean isRelevant( Graph gr )
   {
      // The main graph is matched by identity, and subgraphs by containsKey on the map that
      // subgraphsOf returns.
      return gr == GraphWatcher.graphOf( watcher ) || GraphWatcher.subgraphsOf( watcher ).containsKey( gr );
   }
}
