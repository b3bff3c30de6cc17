package graph.view;

/**
 * A node of a graph model, with its realizer.
 */
class ModelNode extends graph.base.Node {
   NodeRealizer realizer;

   ModelNode(GraphModel model, NodeRealizer realizer) {
      super(model);
      this.realizer = realizer;
      realizer.setNode(this);
   }
}
