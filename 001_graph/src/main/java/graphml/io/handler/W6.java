package graphml.io.handler;

/**
 * Handles d.W.W.W.f values; GraphMLHandler registers it under that class.
 */
class W6 {
}
