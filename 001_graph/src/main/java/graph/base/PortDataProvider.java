package graph.base;

/**
 * Data a graph provides for its elements under a key.
 */
public interface PortDataProvider {
   Object get(Object key);

   boolean getBool(Object key);
}
