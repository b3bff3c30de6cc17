package graph.view;

/**
 * The realizer a new graph model uses as its edge prototype: a straight polyline.
 */
public class DefaultEdgeRealizer extends EdgeRealizer {
   public DefaultEdgeRealizer() {
   }

   public DefaultEdgeRealizer(EdgeRealizer src) {
      super(src);
   }

   public EdgeRealizer createCopy() {
      return new DefaultEdgeRealizer(this);
   }
}
