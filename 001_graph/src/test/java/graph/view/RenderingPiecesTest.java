package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class RenderingPiecesTest {
   @Test
   void antialiasStepsSwitchTheHint() {
      Graphics2D g = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).createGraphics();
      RenderHints.increaseAntialias(g);
      assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
      RenderHints.decreaseAntialias(g);
      assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
   }

   @Test
   void paintablesDrawEdgesBendsAndDecorations() {
      GraphModel model = new GraphModel();
      Edge e = model.createEdge(model.createNode(20, 50), model.createNode(180, 50));
      EdgeRealizer er = model.getEdgeRealizerOf(e);
      er.setVisible(false);
      BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 200, 100);
      // the object painter shows a hidden edge for the call only
      ObjectPainter painter = new ObjectPainter(er);
      painter.paint(g);
      assertFalse(er.isVisible());
      assertEquals(Color.black.getRGB(), img.getRGB(100, 50));
      assertEquals(new java.awt.Rectangle(35, 50, 130, 0), painter.getBounds());

      DecorationManager decorations = new DecorationManager(new DecorationStyle(Color.green, new BasicStroke(1)));
      decorations.getDecoration().paintDecorationAt(g, model.getNodeRealizerOf(e.source()));
      assertEquals(Color.green.getRGB(), img.getRGB(20, 33));

      BoundsRectangle r = new BoundsRectangle(model.getNodeRealizerOf(e.target()));
      assertTrue(r.contains(180, 50));
      model.getNodeRealizerOf(e.target()).setLocation(0, 0);
      assertFalse(r.contains(180, 50));

      GraphView view = new GraphView(model);
      graph.base.BendList path = new graph.base.BendList();
      path.add(new graph.geom.Coordinate(100, 80));
      new EdgePaintable(view, path, new java.awt.geom.Rectangle2D.Double(90, 70, 20, 20), null, e).paint(g);
      assertEquals(Color.black.getRGB(), img.getRGB(96, 76));
   }
}
