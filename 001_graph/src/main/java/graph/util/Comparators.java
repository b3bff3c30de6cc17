package graph.util;

/**
 * Comparison of keys; null sorts first.
 */
public final class Comparators {
   private Comparators() {
   }

   public static int compare(Object a, Object b) {
      if(a == null || b == null) {
         return a == b ? 0 : (a == null ? -1 : 1);
      }
      return ((Comparable)a).compareTo(b);
   }
}
