package d.W.W.W;

/**
 * A reader added to an input registry.
 */
public interface B {
}
