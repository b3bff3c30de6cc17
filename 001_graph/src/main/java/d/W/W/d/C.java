package d.W.W.d;

/**
 * Writes the content of a graph; d.W.W.R picks one per graph.
 */
public class C {
}
