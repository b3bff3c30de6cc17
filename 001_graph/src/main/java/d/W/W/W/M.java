package d.W.W.W;

/**
 * The write of one value: the value, where its text goes, the write's settings, and whether a
 * handler took it.
 */
public class M {
  private final Object value;
  private final b out;
  private final E settings;
  private boolean handled;

  public M(Object value, b out, E settings) {
    this.value = value;
    this.out = out;
    this.settings = settings;
  }

  public Object W() {
    return value;
  }

  public b W_7() {
    return out;
  }

  public E W_6() {
    return settings;
  }

  public void W(boolean handled) {
    this.handled = handled;
  }

  public boolean isHandled() {
    return handled;
  }
}
