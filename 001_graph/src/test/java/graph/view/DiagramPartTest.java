package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Connection;
import graph.base.Edge;
import graph.base.GraphElement;
import graph.base.Node;
import graph.geom.Coordinate;
import graph.layout.Anchor;
import graph.layout.Bounds;
import graph.layout.Decoration;
import graph.layout.EdgePath;
import graph.layout.Layout;
import graph.layout.MutableBounds;
import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class DiagramPartTest {
   /** Moves node a to (200,200)-(240,240) and routes the edge through (300,20). */
   static class Target implements Layout {
      final Node a;

      Target(Node a) {
         this.a = a;
      }

      public Bounds getBounds(GraphElement node) {
         if(node != a) {
            return null;
         }
         MutableBounds b = new MutableBounds();
         b.setLocation(200, 200);
         b.setSize(40, 40);
         return b;
      }

      public EdgePath getEdgePath(Connection edge) {
         return new EdgePath() {
            public Coordinate getSourcePoint() {
               return new Coordinate(0, 5);
            }

            public Coordinate getTargetPoint() {
               return new Coordinate(0, 0);
            }

            public Coordinate getPoint(int i) {
               return new Coordinate(300, 20);
            }

            public int pointCount() {
               return 1;
            }
         };
      }

      public Anchor[] getAnchors(GraphElement node) {
         return null;
      }

      public Decoration[] getDecorations(Connection edge) {
         return null;
      }

      public Rectangle getBoundingBox() {
         return new Rectangle(0, 0, 320, 260);
      }
   }

   @Test
   void morphsNodesEndsAndBendsToTheLayout() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(15, 15);
      Node b = g.createNode(300, 100);
      Edge e = g.createEdge(a, b);
      View view = new View(g);
      view.setSize(320, 260);
      DiagramPart part = new DiagramPart(view, new Target(a));
      part.refresh();
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      assertEquals(1, er.bendCount());
      part.setZoom(0.5);
      assertEquals(100, g.getNodeRealizerOf(a).getX(), 1e-9);
      assertEquals(2.5, er.getSourcePoint().getY(), 1e-9);
      part.setZoom(1);
      part.dispose();
      assertEquals(220, g.getNodeRealizerOf(a).getCenterX(), 1e-9);
      assertEquals(40, g.getNodeRealizerOf(a).getWidth(), 1e-9);
      assertEquals(300, er.getBend(0).getX(), 1e-9);
      assertEquals(20, er.getBend(0).getY(), 1e-9);
      assertEquals(5, er.getSourcePoint().getY(), 1e-9);
   }

   @Test
   void attachPlaysTheWholeAnimationAndGettersKeepTheirFlags() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(15, 15);
      g.createEdge(a, g.createNode(300, 100));
      DiagramPart part = new DiagramPart();
      part.setDelay(0);
      part.setMovable(false);
      assertFalse(part.isMovable());
      assertTrue(part.isResizable());
      part.attach(new View(g), new Target(a));
      assertEquals(200, g.getNodeRealizerOf(a).getX(), 1e-9);
   }

   @Test
   void aLayoutWithoutBoundingBoxAnimatesToo() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(15, 15);
      g.createEdge(a, g.createNode(300, 100));
      DiagramPart part = new DiagramPart(new View(g), new Target(a) {
         public Rectangle getBoundingBox() {
            return null;
         }
      });
      part.refresh();
      part.setZoom(1);
      assertEquals(200, g.getNodeRealizerOf(a).getX(), 1e-9);
   }

   @Test
   void aBendMatchedPastItsOwnIndexMovesToItsLayoutPoint() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(15, 15);
      EdgeRealizer er = g.getEdgeRealizerOf(g.createEdge(a, g.createNode(300, 100)));
      er.addBend(100, 0);
      er.addBend(200, 0);
      er.addBend(300, 0);
      EdgeRealizer path = new EdgeRealizer();
      path.addBend(200, 10);
      path.addBend(300, 10);
      DiagramPart part = new DiagramPart(new View(g), new Target(a) {
         public EdgePath getEdgePath(Connection edge) {
            return new graph.layout.EdgeStyle(path);
         }
      });
      part.refresh();
      part.setZoom(0.5);
      assertEquals(300, er.getBend(2).getX(), 1e-9);
      assertEquals(5, er.getBend(2).getY(), 1e-9);
   }
}
