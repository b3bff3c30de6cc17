package graphml.io.handler;

/**
 * A deserializer in GraphMLHandler's own list.
 */
interface K {
}
