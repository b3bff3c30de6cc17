package graphml.io.handler;

/**
 * A serializer of GraphMLHandler (node, group, port, edge or label); the handler only constructs and registers it.
 */
class L implements d.W.W.d.D {
  final GraphMLHandler handler;

  L(GraphMLHandler handler) {
    this.handler = handler;
  }
}
