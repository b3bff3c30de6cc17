package d.S;

/**
 * A graph that GraphML reads into or writes out.
 */
public class Q {
}
