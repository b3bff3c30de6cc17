package d.W.W.d;

/**
 * An input handler registered with d.W.W.R.
 */
public interface I {
}
