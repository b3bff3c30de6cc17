package graphml.io.handler;

/**
 * Handles the values of one class for GraphMLHandler; registered under that class. It is made with a null owner.
 */
class dX {
  final Object owner;

  dX(Object owner) {
    this.owner = owner;
  }
}
