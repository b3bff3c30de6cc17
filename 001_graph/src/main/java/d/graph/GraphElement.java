package d.graph;

/**
 * A node, as the editing actions see it.
 */
public interface GraphElement {
   int getIndex();

   Object getData();

   EdgeCursor getEdgeCursor();
}
