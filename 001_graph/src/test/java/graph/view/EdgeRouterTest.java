package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EdgeRouterTest {
   @Test
   void rerouteSplitsTheEdgeAtTheNodeAndSharesTheBends() {
      GraphModel g = new GraphModel();
      Node s = g.createNode(0, 0);
      Node t = g.createNode(300, 0);
      Node n = g.createNode(150, 100);
      Edge e = g.createEdge(s, t);
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      er.addBend(100, 100);
      er.addBend(200, 100);
      new EdgeRouter().reroute(g, e, new d.geom.Point(150, 100), n);
      assertEquals(2, g.edgeCount());
      assertEquals(2, n.degree());
      assertSame(n, e.getTarget());
      assertEquals(1, er.bendCount());
      assertEquals(200, er.getBend(0).getX(), 1e-9);
      graph.base.EdgeCursor ec = g.edges();
      ec.next();
      Edge other = ec.edge() == e ? g.edges().edge() : ec.edge();
      assertSame(n, other.getSource());
      assertSame(s, other.getTarget());
      assertEquals(100, g.getEdgeRealizerOf(other).getBend(0).getX(), 1e-9);
   }

   @Test
   void routeAtDraftsTheEdgeUnderThePoint() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(20, 50), g.createNode(180, 50));
      View view = new View(g);
      EdgeRouter router = new EdgeRouter();
      RoutingContext draft = router.newContext();
      router.routeAt(view, 100, 50, draft);
      assertEquals(router.boundsOf(g.getEdgeRealizerOf(e), null), draft.getBounds());
      BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
      Graphics2D gr = img.createGraphics();
      gr.setColor(Color.white);
      gr.fillRect(0, 0, 200, 100);
      draft.paint(gr);
      assertEquals(Color.black.getRGB(), img.getRGB(100, 50));
      // away from the edges the draft is cleared
      router.routeAt(view, 100, 90, draft);
      assertEquals(0, draft.getBounds().width);
      // a bend pair runs the edge across its source node, which has no port constraint; the
      // target has one: a click where the edge crosses the source node is no hit
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      er.addBend(20, 150);
      er.addBend(20, -50);
      PortConstraint.setTargetConstraint(new PortConstraint(0, 0), er);
      router.routeAt(view, 20, 45, draft);
      assertEquals(0, draft.getBounds().width);
      router.routeAt(view, 20, 100, draft);
      assertNotEquals(0, draft.getBounds().width);
   }
}
