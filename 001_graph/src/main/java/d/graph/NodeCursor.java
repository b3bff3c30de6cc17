package d.graph;

/**
 * A cursor over nodes.
 */
public interface NodeCursor {
   boolean valid();

   GraphElement current();

   void next();
}
