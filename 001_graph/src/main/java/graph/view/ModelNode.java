package graph.view;

/**
 * A node of a graph model, with its realizer.
 */
class ModelNode extends graph.base.Node {
   NodeRealizer realizer;

   /** The node's data is its realizer. */
   public Object getData() {
      return realizer;
   }

   ModelNode(GraphModel model, NodeRealizer realizer) {
      super(model);
      this.realizer = realizer;
      realizer.setNode(this);
   }
}
