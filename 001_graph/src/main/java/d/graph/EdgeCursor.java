package d.graph;

/**
 * A cursor over edges.
 */
public interface EdgeCursor {
   boolean valid();

   Connection current();

   void advance();
}
