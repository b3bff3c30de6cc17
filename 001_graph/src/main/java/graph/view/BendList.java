package graph.view;

import java.util.ArrayList;

/**
 * A list of bends.
 */
public class BendList extends ArrayList<Bend> {
   public void addBend(Bend b) {
      add(b);
   }

   public BendCursor bends() {
      return new BendCursor(new ArrayList<>(this));
   }
}
