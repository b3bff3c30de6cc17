package graph.model;

import graph.view.Bend;
import java.util.List;

/**
 * A position in a list of bends; next() is null past the last one.
 */
public class ListCell {
   private final List<Bend> list;
   private final int index;

   public ListCell(List<Bend> list, int index) {
      this.list = list;
      this.index = index;
   }

   public Bend getValue() {
      return list.get(index);
   }

   public ListCell next() {
      return index + 1 < list.size() ? new ListCell(list, index + 1) : null;
   }
}
