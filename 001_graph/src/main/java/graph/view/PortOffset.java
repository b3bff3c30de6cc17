package graph.view;

/**
 * Where an edge end lies at a node box.
 */
public interface PortOffset {
   double offsetX(NodeBox node);

   double offsetY(NodeBox node);
}
