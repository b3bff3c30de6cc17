package graphml.io.handler;

/**
 * A default deserializer of GraphMLHandler's own list; it is only constructed there.
 */
class F implements K {
}
