package graph.layout;

import graph.geom.OrientedBox;
import graph.geom.Size;

/**
 * Places an edge label of a size on an edge path between its end nodes, as its parameter says.
 */
public interface EdgeLabelModel {
   OrientedBox getPlacement(Size size, EdgePath path, Bounds source, Bounds target, Object parameter);
}
