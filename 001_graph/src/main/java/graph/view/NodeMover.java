package graph.view;

import java.util.ArrayList;

/**
 * Moves its nodes' centres to a point of an animated path.
 */
class NodeMover {
   private final ArrayList<NodeBox> nodes = new ArrayList<>();

   NodeMover(Object unused) {
   }

   void addNode(NodeBox node) {
      nodes.add(node);
   }

   void moveTo(double x, double y) {
      for(NodeBox n : nodes) {
         n.setCenter(x, y);
      }
   }
}
