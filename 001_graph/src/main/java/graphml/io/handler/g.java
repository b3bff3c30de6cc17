package graphml.io.handler;

/**
 * Serializes the values of one class for GraphMLHandler; registered under that class.
 */
class g {
  final GraphMLHandler handler;

  g(GraphMLHandler handler) {
    this.handler = handler;
  }
}
