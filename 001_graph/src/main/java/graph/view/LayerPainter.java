package graph.view;

/**
 * The layered painter's name for an ItemPainter.
 */
interface LayerPainter extends ItemPainter {
}
