package layout.base;

/**
 * Gives a value for a graph element, or for a whole graph, under a data key of the graph.
 */
public interface PortDataProvider {
  Object get(Object element);

  /** A missing or non-numeric value reads as 0. */
  default double getDouble(Object element) {
    Object value = get(element);
    return value instanceof Number ? ((Number) value).doubleValue() : 0.0D;
  }

  /** Only Boolean.TRUE reads as true. */
  default boolean getBool(Object element) {
    return Boolean.TRUE.equals(get(element));
  }
}
