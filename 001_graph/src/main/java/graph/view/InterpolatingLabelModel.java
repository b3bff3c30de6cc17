package graph.view;

import graph.geom.OrientedBox;
import graph.geom.Size;
import graph.layout.Bounds;
import graph.layout.EdgePath;

/**
 * The label model of labels whose parameter is an interpolated placement.
 */
final class InterpolatingLabelModel implements graph.layout.NodeLabelModel, graph.layout.EdgeLabelModel {
   InterpolatingLabelModel(Object unused) {
   }

   public OrientedBox getPlacement(Size size, Bounds node, Object parameter) {
      return ((InterpolatedPlacement)parameter).current();
   }

   public OrientedBox getPlacement(Size size, EdgePath path, Bounds source, Bounds target, Object parameter) {
      return ((InterpolatedPlacement)parameter).current();
   }
}
