package graph.base;

import java.util.List;

/**
 * A cursor over a snapshot of objects, with the isValid/next moves.
 */
public class PointCursor extends Cursor {
   public PointCursor(List<?> items) {
      super(items);
   }

   public boolean isValid() {
      return ok();
   }
}
