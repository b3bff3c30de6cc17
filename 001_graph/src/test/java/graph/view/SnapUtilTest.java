package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import org.junit.jupiter.api.Test;

class SnapUtilTest {
   @Test
   void straightEdgeGetsAnOrthogonalDetourOnTheGrid() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(0, 0), g.createNode(100, 50));
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      EditorView view = new EditorView(g);
      view.setGridEnabled(true);
      view.setGridResolution(30);
      assertEquals(SnapUtil.SNAP_X, SnapUtil.alignSegmentMode(view, er, true, SnapUtil.SNAP_BOTH));
      assertEquals(2, er.bendCount());
      assertEquals(60, er.getBend(0).getX(), 1e-9);
      assertEquals(0, er.getBend(0).getY(), 1e-9);
      assertEquals(60, er.getBend(1).getX(), 1e-9);
      assertEquals(50, er.getBend(1).getY(), 1e-9);
      // moving the middle handle drags its neighbours along the segments
      SnapUtil.moveHandle(er, 0, 70, 10);
      assertEquals(70, er.getBend(0).getX(), 1e-9);
      assertEquals(0, er.getBend(0).getY(), 1e-9);
      assertEquals(70, er.getBend(1).getX(), 1e-9);
   }
}
