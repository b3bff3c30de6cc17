package graphml.io.handler;

/**
 * Handles the values of one class for GraphMLHandler; registered under that class. It is made with a null owner.
 */
class Wt {
  final Object owner;

  Wt(Object owner) {
    this.owner = owner;
  }
}
