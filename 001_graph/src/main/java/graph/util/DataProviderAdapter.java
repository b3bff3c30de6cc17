package graph.util;

/**
 * A data provider that knows nothing until a subclass says otherwise; getBool is true only for
 * Boolean.TRUE.
 */
public abstract class DataProviderAdapter implements graph.base.PortDataProvider {
   public Object get(Object key) {
      return null;
   }

   public boolean getBool(Object key) {
      return Boolean.TRUE.equals(get(key));
   }
}
