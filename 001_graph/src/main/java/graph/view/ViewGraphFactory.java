package graph.view;

/**
 * The realizer factory of the view graph.
 */
class ViewGraphFactory implements graph.factory.GraphFactory {
}
