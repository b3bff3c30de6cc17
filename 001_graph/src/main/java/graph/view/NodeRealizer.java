package graph.view;

/**
 * The graph model's name for a node realizer; the box and its behaviour are in NodeBox.
 */
public class NodeRealizer extends NodeBox {
   /** Set while an old-format model is read; loops then stop after their first step. */
   public static boolean legacyMode;

   public NodeRealizer() {
   }

   public NodeRealizer(NodeRealizer src) {
      super(src);
   }

   public NodeRealizer createCopy() {
      return new NodeRealizer(this);
   }
}
