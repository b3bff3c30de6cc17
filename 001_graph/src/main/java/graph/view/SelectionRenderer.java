package graph.view;

import graph.base.BendList;
import graph.base.NodeCursor;
import graph.geom.Outline;
import graph.geom.PointValue;
import java.awt.Color;

/**
 * What a selection outline shows: the layouts of the selected nodes of a model, and the mover of a
 * drag in progress (null when none) with the estimators of where the dragged shape goes.
 */
class SelectionRenderer {
   interface NodeEstimator {
      Outline estimate(Outline shape, PointValue offset, Object anchor);
   }

   interface EdgeEstimator {
      Outline estimate(Outline shape, EdgeRealizer edge, NodeBox source, NodeBox target, Object anchor);
   }

   private static final Color SELECTION = new Color(0, 120, 215);
   /** The dragged shape moved by the offset. */
   private static final NodeEstimator MOVE = (shape, offset, anchor) -> {
      PointValue[] p = Outline.toPoints(shape);
      for(int i = 0; i < p.length; i++) {
         p[i] = new PointValue(p[i].x + offset.x, p[i].y + offset.y);
      }
      return new Outline(p);
   };
   /** Bends stay on their edge: the shape spans the bends and the edge's end nodes. */
   private static final EdgeEstimator SPAN = (shape, edge, source, target, anchor) -> {
      graph.geom.Rect r = shape.getBounds();
      java.awt.geom.Rectangle2D.Double b = new java.awt.geom.Rectangle2D.Double(r.x, r.y, r.width, r.height);
      b.add(source.getCenterX(), source.getCenterY());
      b.add(target.getCenterX(), target.getCenterY());
      return new Outline(new graph.geom.Rect(b.x, b.y, b.width, b.height));
   };
   Object handler;
   private final BendList selected = new BendList();

   SelectionRenderer(GraphModel model, Object handler) {
      this.handler = handler;
      for(NodeCursor nc = model.getSelectedNodes(); nc.ok(); nc.next()) {
         selected.add(model.getNodeRealizerOf(nc.node()));
      }
   }

   static Color getSelectionColor() {
      return SELECTION;
   }

   static BendList getSelectedItems(SelectionRenderer r) {
      return r.selected;
   }

   static NodeSelectionMover getNodeMover(SelectionRenderer r) {
      return (NodeSelectionMover)r.handler;
   }

   static BendSelectionMover getBendMover(SelectionRenderer r) {
      return (BendSelectionMover)r.handler;
   }

   static NodeEstimator getNodeEstimator(SelectionRenderer r) {
      return MOVE;
   }

   static EdgeEstimator getEdgeEstimator(SelectionRenderer r) {
      return SPAN;
   }
}
