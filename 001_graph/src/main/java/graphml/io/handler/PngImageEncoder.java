/*
 * Turns an Image found in a write context into PNG bytes, Base64-encodes them and writes the text
 * to the context output, then marks the context as handled. Other objects pass through untouched.
 * One shared instance is exposed through getInstance.
 */
package graphml.io.handler;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes image objects as encoded PNG data.
 */
final class PngImageEncoder implements d.W.W.W.W_2 {

  private static final PngImageEncoder instance = new PngImageEncoder();

  private PngImageEncoder() {}

  public static PngImageEncoder getInstance() {
    return instance;
  }

  protected void writePng(Image image, d.W.W.W.b out, d.W.W.W.E ctx)
          throws d.W.W.W.U {
    String encoded = null;

    ImageWriter writer = ImageIO.getImageWritersBySuffix("png").next();

    if (writer != null) {
      int imageType = BufferedImage.TYPE_INT_ARGB;

      // Drawing into an ARGB buffer lets any Image subtype reach the writer while keeping
      // transparency.
      BufferedImage bimg = new BufferedImage(image.getWidth(null), image.getHeight(null), imageType);

      Graphics g = bimg.createGraphics();
      g.drawImage(image, 0, 0, null);
      g.dispose();

      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      ImageOutputStream ios = null;
      try {
        ios = ImageIO.createImageOutputStream(baos);
        writer.setOutput(ios);
        writer.write(bimg);
        ios.flush();
        encoded = Base64.getEncoder().encodeToString(baos.toByteArray());
      } catch (IOException ioe) {
        // When the context has this property set, the error is logged and nothing is written;
        // otherwise it propagates wrapped.
        if (Ws.W(ctx, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
          d.a.WW.S("Unable to encode image resource: " + ioe.getMessage());
          encoded = null;
        } else {
          throw new d.W.W.W.U("Error serializing image content", ioe);
        }
      } finally {
        try {
          if (ios != null) {
            ios.close();
          }
        } catch (IOException e) {
          // ignored
        }
      }
    }
    // A failed, ignored encoding produces no output at all.
    if (encoded != null) {
      out.S(encoded);
    }
  }

  public void W(d.W.W.W.M context) throws d.W.W.W.U {
    Object obj = context.W();
    if (obj instanceof Image) {
      writePng((Image) obj, context.W_7(), context.W_6());
      // The handled flag is set only for Image objects, after the write attempt.
      context.W(true);
    }
  }
}
