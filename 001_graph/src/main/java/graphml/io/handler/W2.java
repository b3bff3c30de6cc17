package graphml.io.handler;

/**
 * Serializes the values of one class for GraphMLHandler; registered under that class.
 */
class W2 {
  final GraphMLHandler handler;

  W2(GraphMLHandler handler) {
    this.handler = handler;
  }
}
