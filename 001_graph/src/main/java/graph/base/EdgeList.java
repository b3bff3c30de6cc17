package graph.base;

import java.util.ArrayList;

/**
 * An ordered list of edges.
 */
public class EdgeList extends ArrayList<Connection> {
   public EdgeList() {
   }

   public EdgeList(Connection edge) {
      add(edge);
   }

   public EdgeList(graph.model.Connection edge) {
      add((Connection)edge);
   }

   /** The edges as a cursor, to select them. */
   public EdgeCursor getSelection() {
      return edges();
   }

   public EdgeList(java.util.Iterator<?> edges) {
      edges.forEachRemaining(e -> add((Connection)e));
   }

   public EdgeList(EdgeCursor edges) {
      for(; edges.ok(); edges.next()) {
         add(edges.current());
      }
   }

   public void append(Edge edge) {
      add(edge);
   }

   public EdgeCursor edges() {
      return new EdgeCursor(new ArrayList<>(this));
   }

   public EdgeCursor cursor() {
      return edges();
   }
}
