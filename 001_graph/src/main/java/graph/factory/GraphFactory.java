package graph.factory;

/**
 * Makes the realizers of a graph; the view graph hands out its own.
 */
public interface GraphFactory {
}
