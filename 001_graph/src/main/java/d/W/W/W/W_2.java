package d.W.W.W;

/**
 * An output handler registered with d.W.W.R.
 */
public interface W_2 {
}
