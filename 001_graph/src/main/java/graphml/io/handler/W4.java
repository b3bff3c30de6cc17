package graphml.io.handler;

/**
 * A node, edge or group reader of GraphMLHandler; the handler only constructs and registers it.
 */
class W4 implements d.W.W.W.B {
  final GraphMLHandler handler;

  W4(GraphMLHandler handler) {
    this.handler = handler;
  }
}
