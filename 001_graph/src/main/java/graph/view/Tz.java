package graph.view;

/**
 * A handler kind of a mode context, looked up by its class.
 */
public interface Tz {
}
