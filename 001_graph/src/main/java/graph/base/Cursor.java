package graph.base;

import java.util.List;

/**
 * A cursor over a snapshot of objects.
 */
public class Cursor {
   final List<?> items;
   int pos;

   public Cursor(List<?> items) {
      this.items = items;
   }

   public boolean ok() {
      return pos >= 0 && pos < items.size();
   }

   public Object current() {
      return items.get(pos);
   }

   public void next() {
      pos++;
   }

   public int size() {
      return items.size();
   }
}
