package graph.base;

import java.util.List;

/**
 * A cursor over a snapshot of edges.
 */
public class EdgeCursor implements d.graph.EdgeCursor {
   private final List<? extends Connection> items;
   private int pos;

   public EdgeCursor(List<? extends Connection> items) {
      this.items = items;
   }

   public boolean ok() {
      return pos >= 0 && pos < items.size();
   }

   public boolean isValid() {
      return ok();
   }

   public boolean valid() {
      return ok();
   }

   public Edge edge() {
      return (Edge)items.get(pos);
   }

   public Connection current() {
      return items.get(pos);
   }

   public void advance() {
      pos++;
   }

   public void next() {
      pos++;
   }

   public void toFirst() {
      pos = 0;
   }

   public int size() {
      return items.size();
   }
}
