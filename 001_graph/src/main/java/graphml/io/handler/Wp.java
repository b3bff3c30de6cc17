package graphml.io.handler;

/**
 * A handler GraphMLHandler adds to a registry's handler chain.
 */
class Wp {
  final GraphMLHandler handler;

  Wp(GraphMLHandler handler) {
    this.handler = handler;
  }
}
