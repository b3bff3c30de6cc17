package graph.view;

import graph.base.Edge;
import graph.base.Node;

/**
 * An edge of a graph model, with its realizer.
 */
class ModelEdge extends Edge {
   EdgeRealizer realizer;

   ModelEdge(GraphModel model, Node source, Edge sourceRef, Node target, Edge targetRef, int sourceDir, int targetDir, EdgeRealizer realizer) {
      super(model, source, sourceRef, target, targetRef, sourceDir, targetDir);
      this.realizer = realizer;
      realizer.setEdge(this);
   }
}
