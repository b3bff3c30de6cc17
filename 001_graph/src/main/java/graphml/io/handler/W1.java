package graphml.io.handler;

/**
 * A node, edge or group reader of GraphMLHandler; the handler only constructs and registers it.
 */
class W1 implements d.W.W.W.B {
  final GraphMLHandler handler;

  W1(GraphMLHandler handler) {
    this.handler = handler;
  }
}
