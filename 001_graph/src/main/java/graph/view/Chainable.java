package graph.view;

/**
 * A link of a doubly linked chain.
 */
interface Chainable {
   Chainable getNext();

   Chainable getPrev();
}
