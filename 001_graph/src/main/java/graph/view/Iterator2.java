package graph.view;

/**
 * A step of the edge layer's work; hasNext is true when the step has finished.
 */
interface Iterator2 {
   boolean hasNext();
}
