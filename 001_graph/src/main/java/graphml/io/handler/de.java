package graphml.io.handler;

/**
 * Serializes the values of one class for GraphMLHandler; registered under that class.
 */
class de {
  final GraphMLHandler handler;

  de(GraphMLHandler handler) {
    this.handler = handler;
  }
}
