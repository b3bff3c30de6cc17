package graph.view;

/**
 * The owner a lookup answers for.
 */
interface LookupOwner {
}
