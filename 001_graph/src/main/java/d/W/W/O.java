package d.W.W;

/**
 * Keys under which a parser looks up its hooks.
 */
public final class O {
  /** The port reader's hook. */
  public static final Object T = "d.W.W.O.T";

  private O() {
  }
}
