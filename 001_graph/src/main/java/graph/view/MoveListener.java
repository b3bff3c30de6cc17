package graph.view;

/**
 * Hears when a node starts and stops moving.
 */
public interface MoveListener {
   void begin(NodeBox node);

   void end(NodeBox node);
}
