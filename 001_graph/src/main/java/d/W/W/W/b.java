package d.W.W.W;

/**
 * Where a handler writes the text of a value.
 */
public class b {
  private final StringBuilder text;

  public b(StringBuilder text) {
    this.text = text;
  }

  public void S(String value) {
    text.append(value);
  }
}
