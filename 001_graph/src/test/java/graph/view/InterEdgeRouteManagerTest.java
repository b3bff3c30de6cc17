package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class InterEdgeRouteManagerTest {
   @Test
   void detachRestoresTheRecordedLayoutScaledToTheNode() {
      GraphModel g = new GraphModel();
      g.setUndoHandler(new graph.view.undo.UndoHandler(g));
      Node a = g.createNode(100, 0, 40, 20, "a");
      Node b = g.createNode(300, 200);
      Edge e = g.createEdge(a, b);
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      er.addBend(300, 5);
      er.setSourcePoint(new graph.geom.Point(10, 5));
      er.setTargetPoint(new graph.geom.Point(0, -3));

      InterEdgeRouteManager m = new InterEdgeRouteManager();
      m.attachNode(a);
      er.clearBends();
      er.setTargetPoint(graph.geom.Point.ORIGIN);
      // the node doubles in size: the end point keeps its place relative to the node's half size
      g.getNodeRealizerOf(a).setSize(80, 40);
      g.setNodeCenter(a, 100, 0);
      m.detachNode(a);
      assertEquals(1, er.bendCount());
      assertEquals(300, er.getBend(0).getX(), 1e-9);
      assertEquals(20, er.getSourcePoint().getX(), 1e-9);
      assertEquals(10, er.getSourcePoint().getY(), 1e-9);
      assertEquals(-3, er.getTargetPoint().getY(), 1e-9);
      // the record is used once
      er.clearBends();
      m.detachNode(a);
      assertEquals(0, er.bendCount());
   }
}
