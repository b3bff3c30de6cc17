package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import java.awt.Color;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class CurveAnimatorTest {
   @Test
   void bendsPassFromTheEndStyleToTheStartStyleAsTheHandleMoves() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(0, 0), g.createNode(200, 100));
      EdgeRealizer curve = g.getEdgeRealizerOf(e);
      curve.addBend(100, 0);
      curve.addBend(100, 100);
      EdgeRealizer straight = new EdgeRealizer();
      straight.setLineColor(Color.red);
      EdgeRealizer rounded = new EdgeRealizer();
      rounded.setLineColor(Color.blue);
      ArrayList<String> calls = new ArrayList<>();
      GraphAnimationCallback cb = new GraphAnimationCallback() {
         public void onStart(OverlayGraph overlay) {
            calls.add("start " + overlay.edgeCount());
         }

         public void onFinish(OverlayGraph overlay) {
            calls.add("finish");
         }
      };
      CurveAnimator anim = new CurveAnimator(curve, straight, rounded, true, null, 25, cb);
      anim.start();
      assertEquals(1, ((Canvas)g).overlays.size());
      OverlayGraph overlay = (OverlayGraph)((Canvas)g).overlays.get(0);
      EdgeRealizer first = overlay.getEdgeRealizerOf(overlay.edges().edge());
      assertEquals(Color.red, first.getLineColor());
      assertEquals(0, first.bendCount());
      anim.step(0.34);
      assertEquals(1, first.bendCount());
      assertEquals(100, first.getBend(0).getX(), 1e-9);
      assertEquals(0, first.getBend(0).getY(), 1e-9);
      anim.step(1);
      assertEquals(2, first.bendCount());
      assertEquals(100, first.getBend(1).getY(), 1e-9);
      anim.finish();
      assertTrue(((Canvas)g).overlays.isEmpty());
      assertEquals(java.util.List.of("start 2", "finish"), calls);
   }
}
