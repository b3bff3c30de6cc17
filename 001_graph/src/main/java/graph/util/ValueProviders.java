package graph.util;

import graph.base.PortDataProvider;

/**
 * Ready-made data providers.
 */
public final class ValueProviders {
   private ValueProviders() {
   }

   /** Provides the same value for every key. */
   public static PortDataProvider constant(final Object value) {
      return new DataProviderAdapter() {
         public Object get(Object key) {
            return value;
         }
      };
   }
}
