package graph.layout;

/**
 * The box of an edge label.
 */
public interface EdgeLabelLayout {
   graph.geom.Box getBox();
}
