package graph.view;

/**
 * Clips the ends of the edge it is bound to (nodeSource) at the node boxes of a model.
 */
class EdgeClipper {
   final GraphModel model;
   final boolean geometry;
   final boolean clip;
   graph.base.Connection nodeSource;

   EdgeClipper(GraphModel model, boolean geometry, boolean clip) {
      this.model = model;
      this.geometry = geometry;
      this.clip = clip;
   }
}
