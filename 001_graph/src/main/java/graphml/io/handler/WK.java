package graphml.io.handler;

/**
 * The content handler GraphMLHandler picks for view graphs (WN with hierarchy data, WK without).
 */
class WK extends d.W.W.d.C {
}
