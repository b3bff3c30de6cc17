package graphml.io.handler;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class PngImageEncoderTest {
  @Test
  void imageIsWrittenAsPngTextThatDecodesBack() throws Exception {
    BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, 0xFFFF0000);
    image.setRGB(2, 1, 0x800000FF);
    StringBuilder text = new StringBuilder();
    d.W.W.W.M context = new d.W.W.W.M(image, new d.W.W.W.b(text), new d.W.W.W.E());
    PngImageEncoder.getInstance().W(context);
    assertTrue(context.isHandled());
    BufferedImage back = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(text.toString())));
    for (int y = 0; y < 2; y++) {
      for (int x = 0; x < 3; x++) {
        assertEquals(image.getRGB(x, y), back.getRGB(x, y));
      }
    }
  }

  @Test
  void otherValuesAreLeftToOtherHandlers() throws Exception {
    StringBuilder text = new StringBuilder();
    d.W.W.W.M context = new d.W.W.W.M("not an image", new d.W.W.W.b(text), new d.W.W.W.E());
    PngImageEncoder.getInstance().W(context);
    assertFalse(context.isHandled());
    assertEquals("", text.toString());
  }
}
