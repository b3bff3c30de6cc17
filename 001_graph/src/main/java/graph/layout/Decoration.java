package graph.layout;

/**
 * The layout of an edge label: its model and parameter, and how it is located on its edge.
 */
public interface Decoration {
   EdgeLabelModel getModel();

   Object getParameter();

   Locator getLocator();

   Anchor.Owner getOwner();

   /** Locates a label of a realizer on an edge path. */
   interface Locator {
      graph.geom.OrientedBox locate(Object realizer, EdgePath path, Bounds source, Bounds target, Object parameter);
   }
}
