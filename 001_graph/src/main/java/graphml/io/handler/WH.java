package graphml.io.handler;

/**
 * Serializes the values of one class for GraphMLHandler; registered under that class.
 */
class WH {
  final GraphMLHandler handler;

  WH(GraphMLHandler handler) {
    this.handler = handler;
  }
}
