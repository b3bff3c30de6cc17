package graph.base;

import java.util.ArrayList;

/**
 * An ordered list of nodes.
 */
public class NodeList extends ArrayList<Node> {
   public NodeList() {
   }

   public NodeList(Node node) {
      add(node);
   }

   public void append(Node node) {
      add(node);
   }

   public NodeCursor nodes() {
      return new NodeCursor(new ArrayList<>(this));
   }
}
