package d.W.W.W;

/**
 * A failure while writing GraphML.
 */
public class U extends Exception {
  public U(String message, Throwable cause) {
    super(message, cause);
  }
}
