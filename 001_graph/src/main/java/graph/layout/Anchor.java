package graph.layout;

/**
 * The layout of a node label: its model and parameter, and how it is located at its node.
 */
public interface Anchor {
   NodeLabelModel getModel();

   Object getParameter();

   Locator getLocator();

   Owner getNode();

   /** Locates a label of a realizer at bounds. */
   interface Locator {
      graph.geom.OrientedBox locate(Object realizer, Bounds bounds, Object parameter);
   }

   /** The element a label belongs to. */
   interface Owner {
      Object getRealizer();
   }
}
