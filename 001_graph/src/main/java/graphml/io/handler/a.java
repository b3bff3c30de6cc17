package graphml.io.handler;

/**
 * A node, edge or group reader of GraphMLHandler; the handler only constructs and registers it.
 */
class a implements d.W.W.W.B {
  final GraphMLHandler handler;

  a(GraphMLHandler handler) {
    this.handler = handler;
  }
}
