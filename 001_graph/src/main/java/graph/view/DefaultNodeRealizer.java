package graph.view;

/**
 * The realizer a new graph model uses as its node prototype.
 */
public class DefaultNodeRealizer extends NodeRealizer {
   public DefaultNodeRealizer() {
   }

   public DefaultNodeRealizer(NodeRealizer src) {
      super(src);
   }

   public NodeRealizer createCopy() {
      return new DefaultNodeRealizer(this);
   }
}
