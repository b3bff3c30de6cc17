package graph.view;

/**
 * A value with the key it is sorted by.
 */
final class SortItem {
   final Object key;
   final Object value;

   SortItem(Object key, Object value) {
      this.key = key;
      this.value = value;
   }
}
