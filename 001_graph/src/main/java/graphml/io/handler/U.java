package graphml.io.handler;

/**
 * One of the eleven type entries GraphMLHandler registers on both sides; it is only constructed there.
 */
class U {
}
