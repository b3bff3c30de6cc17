package graph.base;

import java.util.ArrayList;

/**
 * An ordered list of objects with a cursor.
 */
public class ObjectList extends ArrayList<Object> {
   public void append(Object o) {
      add(o);
   }

   public Object first() {
      return get(0);
   }

   public Cursor cursor() {
      return new Cursor(new ArrayList<>(this));
   }
}
