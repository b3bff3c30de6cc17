package graphml.io.handler;

/**
 * A handler GraphMLHandler adds to a registry's handler chain.
 */
class WA {
  final GraphMLHandler handler;

  WA(GraphMLHandler handler) {
    this.handler = handler;
  }
}
