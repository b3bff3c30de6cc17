package graph.util;

import java.util.logging.Logger;

/**
 * The graph part's log.
 */
public final class Log {
   private static final Logger LOG = Logger.getLogger("graph");

   private Log() {
   }

   public static void warn(String message) {
      LOG.warning(message);
   }
}
