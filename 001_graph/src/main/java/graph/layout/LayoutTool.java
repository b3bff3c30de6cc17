package graph.layout;

import graph.base.EdgeCursor;
import graph.base.NodeCursor;
import graph.geom.Coordinate;
import graph.view.EdgeRealizer;
import graph.view.GraphModel;
import graph.view.NodeBox;

/**
 * Puts a layout into a graph model's realizers.
 */
public final class LayoutTool {
   private LayoutTool() {
   }

   /** Node boxes, edge end points and bends all take the layout's values. */
   public static void applyGraphLayout(GraphModel model, Layout layout) {
      for(NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
         Bounds b = layout.getBounds(nc.current());
         NodeBox box = model.getNodeRealizerOf(nc.node());
         box.setSize(b.getWidth(), b.getHeight());
         box.setLocation(b.getX(), b.getY());
      }
      for(EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
         EdgePath p = layout.getEdgePath(ec.current());
         if(p == null) {
            continue;
         }
         EdgeRealizer er = model.getEdgeRealizerOf(ec.edge());
         er.clearBends();
         for(int i = 0; i < p.pointCount(); i++) {
            Coordinate c = p.getPoint(i);
            er.addBend(c.x, c.y);
         }
         er.setSourcePoint(p.getSourcePoint());
         er.setTargetPoint(p.getTargetPoint());
      }
   }
}
