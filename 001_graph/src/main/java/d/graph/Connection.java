package d.graph;

/**
 * An edge, as the edge router sees it.
 */
public interface Connection {
   GraphElement getSource();

   GraphElement getTarget();

   /** The graph that holds the edge, null while it is hidden. */
   Object getOwner();

   boolean isHidden();
}
