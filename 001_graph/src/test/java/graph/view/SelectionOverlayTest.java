package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Constructor;
import org.junit.jupiter.api.Test;

class SelectionOverlayTest {
   private static BufferedImage paint(SelectionOverlay o) {
      BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, 200, 100);
      o.paint(g);
      return img;
   }

   @Test
   void outlinesTheSelectionAndTheDraggedShape() throws Exception {
      GraphModel g = new GraphModel();
      Node a = g.createNode(50, 50);
      g.createNode(120, 50);
      g.setSelected(a, true);
      SelectionRenderer renderer = new SelectionRenderer(g, null);
      Constructor<SelectionOverlay> c = SelectionOverlay.class.getDeclaredConstructor(SelectionRenderer.class);
      c.setAccessible(true);
      SelectionOverlay overlay = c.newInstance(renderer);
      assertEquals(new Rectangle(32, 32, 36, 36), overlay.getBounds());
      BufferedImage img = paint(overlay);
      int blue = SelectionRenderer.getSelectionColor().getRGB();
      assertEquals(blue, img.getRGB(35, 50));
      assertEquals(Color.white.getRGB(), img.getRGB(120 - 15, 50));

      renderer.handler = new NodeSelectionMover(g.getNodeRealizerOf(a), new graph.geom.PointValue(100, 0));
      overlay.setHighlighted(true);
      assertEquals(new Rectangle(135, 35, 30, 30), overlay.getBounds());
      img = paint(overlay);
      assertEquals(blue, img.getRGB(135, 50));
      assertEquals(Color.white.getRGB(), img.getRGB(35, 50));
   }
}
