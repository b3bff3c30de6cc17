package graphml.io.handler;

/**
 * An input handler bound to its GraphMLHandler, registered with d.W.W.R; it is only constructed there.
 */
class k implements d.W.W.d.I {
  final GraphMLHandler handler;

  k(GraphMLHandler handler) {
    this.handler = handler;
  }
}
