package graphml.io.handler;

/**
 * Serializes the values of one class for GraphMLHandler; registered under that class.
 */
class dp {
  final GraphMLHandler handler;

  dp(GraphMLHandler handler) {
    this.handler = handler;
  }
}
