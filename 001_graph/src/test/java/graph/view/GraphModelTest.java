package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.Node;
import java.awt.Rectangle;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class GraphModelTest {
   @Test
   void createsSelectsMovesAndReports() {
      GraphModel g = new GraphModel();
      ArrayList<Object> selected = new ArrayList<>();
      ArrayList<Integer> events = new ArrayList<>();
      g.addSelectionListener(e -> selected.add(e.getValue()));
      g.addListener(e -> events.add(e.getType()));
      Node a = g.createNode(50, 50);
      Node b = g.createNode(200, 150, 40, 20, "b");
      Edge e = g.createEdge(a, b);
      g.getEdgeRealizerOf(e).addBend(200, 50);
      assertEquals(java.util.List.of(0, 0, 1), events);
      assertEquals("b", g.getNodeLabelText(b));
      assertEquals(new Rectangle(35, 35, 185, 125), g.getBoundingBox());

      g.setSelected(a, true);
      assertEquals(java.util.List.of(a), selected);
      assertEquals(1, g.getSelectedNodes().size());
      assertFalse(g.isSelectionEmpty());

      // moveSelection moves all nodes and bends so the bounding box starts at the given point
      g.moveSelection(0, 0);
      assertEquals(new Rectangle(0, 0, 185, 125), g.getBoundingBox());
      assertEquals(165, g.getEdgeRealizerOf(e).getBend(0).getX(), 1e-9);

      g.clearSelection();
      assertTrue(g.isSelectionEmpty());
   }

   @Test
   void updateEdgeKeepsOnlyFlaggedParts() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(0, 0), g.createNode(100, 0));
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      er.addBend(50, 40);
      er.setSourcePoint(new graph.geom.Point(5, 0));
      g.updateEdge(e, GraphModel.FLAG_BENDS | GraphModel.FLAG_PORTS);
      assertEquals(1, er.bendCount());
      assertEquals(5, er.getSourcePoint().getX(), 1e-9);
      // without FLAG_PORTS the ends go back to the node centres
      g.updateEdge(e, GraphModel.FLAG_BENDS);
      assertEquals(1, er.bendCount());
      assertEquals(0, er.getSourcePoint().getX(), 1e-9);
      g.updateEdge(e, GraphModel.FLAG_NONE);
      assertEquals(0, er.bendCount());
      assertEquals(0, er.getSourcePoint().getX(), 1e-9);
   }

   @Test
   void removingSelectedBendsAndNodes() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(0, 0);
      Edge e = g.createEdge(a, g.createNode(100, 0));
      Bend bend = g.getEdgeRealizerOf(e).addBend(50, 50);
      bend.setSelected(true);
      g.removeUnselectedEdges();
      assertEquals(0, g.getEdgeRealizerOf(e).bendCount());
      g.setSelected(a, true);
      g.removeUnselectedEdges();
      assertEquals(1, g.nodeCount());
      assertEquals(0, g.edgeCount());
   }
}
