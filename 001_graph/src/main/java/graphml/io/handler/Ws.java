package graphml.io.handler;

/**
 * Reads a boolean setting of a write context; only Boolean.TRUE counts as set.
 */
final class Ws {
  private Ws() {
  }

  static boolean W(d.W.W.W.E context, String key) {
    return Boolean.TRUE.equals(context.W(key));
  }
}
