package d.a;

import java.util.logging.Logger;

/**
 * The program's log.
 */
public final class WW {
  private static final Logger LOG = Logger.getLogger("d.a");

  private WW() {
  }

  /** Logs a warning. */
  public static void S(String message) {
    LOG.warning(message);
  }
}
