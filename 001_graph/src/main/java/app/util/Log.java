package app.util;

import java.util.logging.Logger;

/**
 * The program's log.
 */
public final class Log {
   private static final Logger LOG = Logger.getLogger("app");

   private Log() {
   }

   public static void error(String message) {
      LOG.severe(message);
   }
}
