package graph.view;

import graph.base.Node;
import graph.geom.Box;

/**
 * A label in the middle of its node.
 */
public class NodeLabel extends Label implements graph.layout.NodeLabelLayout {
   NodeBox owner;

   public NodeLabel(String text) {
      super(text);
   }

   public Node getNode() {
      return owner.getNode();
   }

   public Box getBox() {
      double w = getText().length() * 7;
      return new Box(owner.getCenterX() - w / 2, owner.getCenterY() - 8, w, 16);
   }
}
