package graphml.io.handler;

/**
 * A value class that GraphMLHandler registers a handler for.
 */
class o {
}
