package graphml.io.handler;

/**
 * A serializer in GraphMLHandler's own list.
 */
interface W3 {
}
