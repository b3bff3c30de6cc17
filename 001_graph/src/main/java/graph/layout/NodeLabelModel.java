package graph.layout;

import graph.geom.OrientedBox;
import graph.geom.Size;

/**
 * Places a node label of a size at a node's bounds, as its parameter says.
 */
public interface NodeLabelModel {
   OrientedBox getPlacement(Size size, Bounds node, Object parameter);
}
