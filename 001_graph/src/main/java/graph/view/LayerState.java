package graph.view;

import graph.base.EdgeCursor;
import graph.base.NodeCursor;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The state flags of one of a renderer's layers; it hands out the graph's edges before its nodes,
 * so nodes are painted on top.
 */
class LayerState implements ItemSource {
   private boolean active;
   private boolean enabled;
   private boolean focused;
   private boolean hidden;
   private boolean visible;

   LayerState(LayeredRenderer owner) {
   }

   public Iterator getItems(Canvas graph, int mode) {
      ArrayList<Object> items = new ArrayList<>();
      if((mode & 1) != 0) {
         for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            items.add(ec.edge());
         }
      }
      if((mode & 2) != 0) {
         for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            items.add(nc.node());
         }
      }
      return items.iterator();
   }

   boolean isActive() {
      return active;
   }

   void setActive(boolean b) {
      active = b;
   }

   boolean isEnabled() {
      return enabled;
   }

   void setEnabled(boolean b) {
      enabled = b;
   }

   boolean isFocused() {
      return focused;
   }

   void setFocused(boolean b) {
      focused = b;
   }

   boolean isHidden() {
      return hidden;
   }

   void setHidden(boolean b) {
      hidden = b;
   }

   boolean isVisible() {
      return visible;
   }

   void setVisible(boolean b) {
      visible = b;
   }
}
