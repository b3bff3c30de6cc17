package d.W.W.W;

/**
 * A value class an input registry has a handler for.
 */
public class f {
}
