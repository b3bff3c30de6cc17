package layout.base;

import java.util.List;

/**
 * Walks the items of a BendList.
 */
public class PointCursor {
  private final List<?> items;
  private int index;

  PointCursor(List<?> items) {
    this.items = items;
  }

  public boolean ok() {
    return index < items.size();
  }

  public void next() {
    index++;
  }

  public Object current() {
    return ok() ? items.get(index) : null;
  }
}
