package graph.view;

import graph.base.Node;
import graph.geom.OrientedBox;
import graph.geom.Size;
import graph.layout.NodeLabelModel;

/**
 * A label of a node, placed by its model.
 */
public class NodeLabel extends Label implements graph.layout.NodeLabelLayout {
   /** The default model: the label in the middle of its node. */
   static final NodeLabelModel CENTER = (size, node, parameter) -> new OrientedBox(node.getX() + (node.getWidth() - size.width) / 2, node.getY() + (node.getHeight() - size.height) / 2, size.width, size.height);
   NodeBox owner;
   private NodeLabelModel model = CENTER;

   public NodeLabel(String text) {
      super(text);
   }

   public Node getNode() {
      return owner.getNode();
   }

   public OrientedBox getBox() {
      return model.getPlacement(new Size(getText().length() * 7, 16), owner, getParameter());
   }

   public NodeLabelModel getModel() {
      return model;
   }

   public void setModel(NodeLabelModel model, Object parameter) {
      this.model = model;
      setParameter(parameter);
   }
}
