package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import javax.swing.JSlider;
import org.junit.jupiter.api.Test;

class ViewNavigationTest {
   private static KeyEvent key(Overview o, int code) {
      return new KeyEvent(o, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
   }

   @Test
   void keysSliderAndScrollingMoveTheView() {
      View view = new View(new GraphModel());
      view.setSize(200, 100);
      Overview overview = new Overview(view);
      overview.getKeyListeners()[0].keyPressed(key(overview, KeyEvent.VK_ADD));
      assertEquals(1, view.getZoom(), 1e-9);
      overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
      overview.getKeyListeners()[0].keyPressed(key(overview, KeyEvent.VK_ADD));
      assertEquals(1.25, view.getZoom(), 1e-9);
      overview.getKeyListeners()[0].keyPressed(key(overview, KeyEvent.VK_RIGHT));
      assertEquals(80, view.getCenter().getX(), 1e-9);

      ZoomController zoom = new ZoomController(view);
      zoom.slider.setValue(100);
      assertEquals(10, view.getZoom(), 1e-9);

      ViewportScrollAdapter scroll = new ViewportScrollAdapter(view);
      scroll.scrollToY(-40);
      assertEquals(-40, view.getCenter().getY(), 1e-9);
      assertEquals(80, view.getCenter().getX(), 1e-9);
   }

   @Test
   void iconsAndTrailsPaint() {
      BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      new ArrowIcon(null, (byte)4).paintIcon(null, g, 0, 0);
      assertEquals(Color.black.getRGB(), img.getRGB(6, 8));
      assertEquals(Color.white.getRGB(), img.getRGB(6, 2));
      new DotIcon(null).paintIcon(null, g, 0, 0);
      assertEquals(Color.black.getRGB(), img.getRGB(8, 8));

      GraphModel model = new GraphModel();
      Node n = model.createNode(50, 50);
      TrailPainter trail = new TrailPainter(new View(model));
      trail.setNode(n);
      trail.fillRadii(1, 10);
      trail.setColors(Color.red, Color.blue);
      BufferedImage big = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
      trail.paint(big.createGraphics(), 0, 0, 100, 100);
      assertEquals(Color.red.getRGB(), big.getRGB(50, 50));
      assertEquals(Color.blue.getRGB(), big.getRGB(50, 35));
      assertEquals(Color.white.getRGB(), big.getRGB(5, 5));
   }
}
