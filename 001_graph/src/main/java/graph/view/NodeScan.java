package graph.view;

import graph.base.GraphElement;

/**
 * Looks at one node of a scan: a group node with children is queued for its own scan.
 */
class NodeScan implements Iterator2 {
   private final EdgeLayer layer;
   private final GraphElement node;

   NodeScan(EdgeLayer layer, GraphElement node) {
      this.layer = layer;
      this.node = node;
   }

   /** True when the node needs no further work. */
   boolean run() {
      if(layer.model.isGroupNode(node) && layer.model.getChildCursor(node).ok()) {
         layer.queue.add(node);
         return false;
      }
      return true;
   }

   public boolean hasNext() {
      return !layer.queue.contains(node);
   }
}
