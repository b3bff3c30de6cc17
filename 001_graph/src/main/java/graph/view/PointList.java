package graph.view;

import graph.model.ListCell;
import java.util.ArrayList;

/**
 * The bends of an edge in path order.
 */
public class PointList extends ArrayList<Bend> {
   public Waypoint first() {
      return get(0);
   }

   public ListCell firstCell() {
      return isEmpty() ? null : new ListCell(this, 0);
   }
}
