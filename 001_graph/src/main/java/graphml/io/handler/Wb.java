package graphml.io.handler;

/**
 * A default input handler that GraphMLHandler registers with d.W.W.R; it is only constructed there.
 */
class Wb implements d.W.W.d.I {
}
