package graph.base;

import java.util.ArrayList;

/**
 * A plain list of objects (points, modes, values) with a cursor.
 */
public class BendList extends ArrayList<Object> {
   public PointCursor cursor() {
      return new PointCursor(new ArrayList<>(this));
   }
}
