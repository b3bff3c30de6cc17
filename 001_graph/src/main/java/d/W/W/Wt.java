package d.W.W;

import java.util.Base64;

/**
 * Turns binary data into text for a GraphML document.
 */
public final class Wt {
  private Wt() {
  }

  /** Base64, as GraphML carries binary data. */
  public static String W(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }
}
