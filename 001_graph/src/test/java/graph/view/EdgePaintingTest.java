package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EdgePaintingTest {
   private static GraphModel model;
   private static EdgeRealizer er;

   private static BufferedImage render(boolean all) {
      model = new GraphModel();
      Edge e = model.createEdge(model.createNode(50, 50), model.createNode(200, 150));
      er = model.getEdgeRealizerOf(e);
      er.addBend(200, 50);
      er.setTargetArrow(ArrowType.STANDARD);
      BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 300, 300);
      if(all) {
         new LayeredRenderer().paintAll(g, model);
      } else {
         new LayeredRenderer().paint(g, model);
      }
      g.dispose();
      return img;
   }

   @Test
   void layeredRendererPaintsEdgesUnderNodes() {
      BufferedImage img = render(false);
      assertEquals(Color.black.getRGB(), img.getRGB(120, 50));
      assertEquals(Color.black.getRGB(), img.getRGB(200, 100));
      assertEquals(new Color(0xCCCCFF).getRGB(), img.getRGB(50, 50));
      assertEquals(Color.white.getRGB(), img.getRGB(120, 120));
      // the arrow head fills a triangle just above the target box
      assertEquals(Color.black.getRGB(), img.getRGB(200, 130));
      // sloppy painting draws the line too
      assertEquals(Color.black.getRGB(), render(true).getRGB(120, 50));
   }

   @Test
   void activeRendererPaintsLayerByLayer() {
      render(false);
      java.util.ArrayList<Integer> layers = new java.util.ArrayList<>();
      LayeredRenderer r = new LayeredRenderer() {
         protected void beginLayer(Graphics2D g, int layer, boolean secondary) {
            layers.add(layer);
         }
      };
      r.setActive(true);
      BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 300, 300);
      r.paint(g, model);
      assertEquals(java.util.List.of(0), layers);
      assertEquals(Color.black.getRGB(), img.getRGB(120, 50));
   }

   @Test
   void hitTesterFindsSegmentsAndSkipsEnds() {
      render(false);
      EdgeHitTester t = new EdgeHitTester();
      assertEquals(1, t.hitSegment(er, er.bends, er.getPath(), 120, 52));
      assertEquals(2, t.hitSegment(er, er.bends, er.getPath(), 198, 100));
      assertEquals(0, t.hitSegment(er, er.bends, er.getPath(), 120, 120));
      assertTrue(t.hitTest(er, er.bends, er.getPath(), 120, 52));
      // within 5 of the source end the edge is not hit
      assertFalse(t.hitTest(er, er.bends, er.getPath(), 66, 50));
   }

   @Test
   void framedPainterFillsOutlineWithStyleColor() {
      render(false);
      GraphEditor styled = new GraphEditor();
      styled.setStyleProperty(FramedEdgePainter.FILL_COLOR_KEY, Color.red);
      styled.setLineType(LineStroke.getStroke(9, (byte)0));
      styled.addBend(200, 50);
      model.setEdgeRealizerOf(model.edges().edge(), styled);
      er = styled;
      er.setPainter(new FramedEdgePainter());
      BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 300, 300);
      er.paint(g);
      assertEquals(Color.red.getRGB(), img.getRGB(120, 50));
      assertEquals(Color.white.getRGB(), img.getRGB(120, 40));
   }

   @Test
   void bendHandleMovesSelectsAndPaints() {
      render(false);
      Bend b = er.getBend(0);
      java.util.ArrayList<Object> sel = new java.util.ArrayList<>();
      model.addSelectionListener(e -> sel.add(e.getValue()));
      b.setSelected(true);
      assertEquals(java.util.List.of(b), sel);
      b.setLocation(210, 40);
      assertTrue(b.isNear(212, 41));
      assertFalse(b.isNear(220, 40));
      assertTrue(b.intersects(200, 30, 10, 10));
      // the path follows the moved bend
      assertEquals(40, er.getPath().getBounds2D().getMinY(), 1e-6);
      BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 20, 20);
      Bend.paintHandle(g, 10, 10);
      assertEquals(Color.black.getRGB(), img.getRGB(6, 6));
      assertEquals(Color.white.getRGB(), img.getRGB(10, 10));
   }
}
