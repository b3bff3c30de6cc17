package graphml.io.handler;

/**
 * A default output handler that GraphMLHandler registers with d.W.W.R; it is only constructed there.
 */
class d_2 implements d.W.W.W.W_2 {
}
