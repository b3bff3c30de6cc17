package graph.view;

import java.util.List;

/**
 * A cursor over a snapshot of bends.
 */
public class BendCursor {
   private final List<Bend> items;
   private int pos;

   public BendCursor(List<Bend> items) {
      this.items = items;
   }

   public boolean ok() {
      return pos >= 0 && pos < items.size();
   }

   public boolean hasNext() {
      return ok();
   }

   public boolean isValid() {
      return ok();
   }

   public Bend bend() {
      return items.get(pos);
   }

   public Bend current() {
      return items.get(pos);
   }

   public void next() {
      pos++;
   }

   public void advance() {
      pos++;
   }

   public void retreat() {
      pos--;
   }

   public void toLast() {
      pos = items.size() - 1;
   }

   public void toFirst() {
      pos = 0;
   }

   public int size() {
      return items.size();
   }
}
