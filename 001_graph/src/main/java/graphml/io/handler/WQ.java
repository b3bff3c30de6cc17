package graphml.io.handler;

/**
 * A default serializer of GraphMLHandler's own list; it is only constructed there.
 */
class WQ implements W3 {
}
