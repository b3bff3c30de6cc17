package graph.view;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

/**
 * Copies nodes and edges into a graph model together with copies of their realizers.
 */
class ModelLayoutFactory implements graph.layout.LayoutFactory {
   private final GraphModel model;

   ModelLayoutFactory(GraphModel model, Object unused) {
      this.model = model;
   }

   public Node copyNode(Graph source, Node node) {
      return model.createNode(((GraphModel)source).getNodeRealizerOf(node).createCopy());
   }

   public Edge copyEdge(Graph source, Node newSource, Node newTarget, Edge edge) {
      return model.createEdge(newSource, newTarget, ((GraphModel)source).getEdgeRealizerOf(edge).createCopy());
   }
}
