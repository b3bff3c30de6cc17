package graph.view;

import graph.base.EdgeCursor;
import graph.base.NodeCursor;

/**
 * What lies at a point of a graph model. The type codes give the order in which element kinds are
 * tried: 0 nodes, 1 edges, 2 bends; the first kind with a hit wins, the later nodes on top.
 */
public class HitTest {
   private Object hit;

   public HitTest(GraphModel model, double x, double y, boolean bendsFirst, int... order) {
      if(bendsFirst) {
         hit = find(model, 2, x, y);
      }
      for(int i = 0; hit == null && i < order.length; i++) {
         hit = find(model, order[i], x, y);
      }
   }

   private static Object find(GraphModel model, int kind, double x, double y) {
      Object found = null;
      if(kind == 0) {
         for(NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
            if(model.getNodeRealizerOf(nc.node()).contains(x, y)) {
               found = nc.node();
            }
         }
      } else if(kind == 1) {
         for(EdgeCursor ec = model.edges(); ec.ok() && found == null; ec.next()) {
            EdgeRealizer er = model.getEdgeRealizerOf(ec.edge());
            if(new EdgeHitTester().hitTest(er, er.bends, er.getPath(), x, y)) {
               found = ec.edge();
            }
         }
      } else if(kind == 2) {
         for(BendCursor bc = new ModelBendCursor(model); bc.ok() && found == null; bc.next()) {
            if(bc.bend().isNear(x, y)) {
               found = bc.bend();
            }
         }
      }
      return found;
   }

   public Object getHit() {
      return hit;
   }
}
