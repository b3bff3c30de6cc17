// Stand-in for the host (the IDE platform): its SVG image loader. The stand-in renders no SVG (a renderer is not
// rebuilt): it reads the raster formats ImageIO knows, scaled, and refuses anything else with an IOException.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.imageio.ImageIO;

public final class SVGLoader {
  public static Image load(InputStream stream, float scale) throws IOException {
    return scaled(ImageIO.read(stream), scale);
  }

  public static Image load(URL url, float scale) throws IOException {
    return scaled(ImageIO.read(url), scale);
  }

  private static Image scaled(BufferedImage image, float scale) throws IOException {
    if (image == null) throw new IOException("not an image the stand-in host can read");
    if (scale == 1.0F) return image;
    return image.getScaledInstance(Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), Image.SCALE_SMOOTH);
  }
}
