package graph.layout;

/**
 * The box of a node label.
 */
public interface NodeLabelLayout {
   graph.geom.Box getBox();
}
