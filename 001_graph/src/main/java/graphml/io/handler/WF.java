package graphml.io.handler;

/**
 * An output handler bound to its GraphMLHandler, registered with d.W.W.R; it is only constructed there.
 */
class WF implements d.W.W.W.W_2 {
  final GraphMLHandler handler;

  WF(GraphMLHandler handler) {
    this.handler = handler;
  }
}
