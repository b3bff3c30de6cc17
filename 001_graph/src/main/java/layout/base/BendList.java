package layout.base;

import java.util.ArrayList;

/**
 * A list of any objects, walked with a PointCursor.
 */
public class BendList extends ArrayList<Object> {
  public PointCursor cursor() {
    return new PointCursor(new ArrayList<Object>(this));
  }
}
