package graphml.io.handler;

/**
 * An input handler bound to its GraphMLHandler, registered with d.W.W.R; it is only constructed there.
 */
class dF implements d.W.W.d.I {
  final GraphMLHandler handler;

  dF(GraphMLHandler handler) {
    this.handler = handler;
  }
}
