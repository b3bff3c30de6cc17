package graphml.io.handler;

/**
 * The content handler GraphMLHandler picks for view graphs (WN with hierarchy data, WK without).
 */
class WN extends d.W.W.d.C {
}
