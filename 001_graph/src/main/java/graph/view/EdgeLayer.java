package graph.view;

import graph.base.GraphElement;
import graph.view.hierarchy.HierarchyManager;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * Collects, group by group, the edges of a hierarchy that are to be laid out: scan tasks walk the
 * nodes of a group, pending iterators take the edges of a node into pendingEdges, node scans put
 * group nodes with children on the queue.
 */
class EdgeLayer {
   final HierarchyManager model;
   final HierarchyManager groups;
   final GraphElement root;
   final BitSet visibleGroups = new BitSet();
   final ArrayList<d.graph.Connection> pendingEdges = new ArrayList<>();
   final ArrayList<GraphElement> queue = new ArrayList<>();
   final ArrayList<Iterator2> pending = new ArrayList<>();

   EdgeLayer(HierarchyManager hierarchy, GraphElement root) {
      model = hierarchy;
      groups = hierarchy;
      this.root = root;
   }

   static GraphElement rootOf(EdgeLayer layer) {
      return layer.root;
   }

   /** Takes the edge out of the scan into the pending edges. */
   void removeEdge(d.graph.Connection edge) {
      pendingEdges.add(edge);
   }
}
