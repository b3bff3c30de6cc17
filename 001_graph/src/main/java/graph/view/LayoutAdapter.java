package graph.view;

import graph.base.Connection;
import graph.base.GraphElement;
import graph.layout.Anchor;
import graph.layout.Bounds;
import graph.layout.Decoration;
import graph.layout.EdgePath;
import graph.layout.Layout;
import java.awt.Rectangle;

/**
 * A layout for a model: what the layout leaves out (node bounds, edge paths) is the model's current
 * geometry.
 */
final class LayoutAdapter implements Layout {
   private final GraphModel model;
   private final Layout layout;

   LayoutAdapter(GraphModel model, Layout layout) {
      this.model = model;
      this.layout = layout;
   }

   public Bounds getBounds(GraphElement node) {
      Bounds b = layout.getBounds(node);
      return b != null ? b : model.getNodeRealizerOf(node);
   }

   public EdgePath getEdgePath(Connection edge) {
      EdgePath p = layout.getEdgePath(edge);
      return p != null ? p : new graph.layout.EdgeStyle(model.getEdgeRealizerOf(edge));
   }

   public Anchor[] getAnchors(GraphElement node) {
      return layout.getAnchors(node);
   }

   public Decoration[] getDecorations(Connection edge) {
      return layout.getDecorations(edge);
   }

   public Rectangle getBoundingBox() {
      return layout.getBoundingBox();
   }
}
