package graphml.io.handler;

/**
 * Handles the values of one class for GraphMLHandler; registered under that class. It is made with a null owner.
 */
class WO {
  final Object owner;

  WO(Object owner) {
    this.owner = owner;
  }
}
