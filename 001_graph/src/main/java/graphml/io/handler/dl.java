package graphml.io.handler;

/**
 * The port reader DefaultsRegistrar hands to the parser under d.W.W.O.T.
 */
class dl {
}
