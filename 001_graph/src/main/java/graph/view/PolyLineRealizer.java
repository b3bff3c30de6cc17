package graph.view;

/**
 * An edge realizer drawn as a polyline through its bends.
 */
public class PolyLineRealizer extends EdgeRealizer {
   public PolyLineRealizer() {
   }

   public PolyLineRealizer(EdgeRealizer src) {
      super(src);
   }

   public EdgeRealizer createCopy() {
      return new PolyLineRealizer(this);
   }
}
