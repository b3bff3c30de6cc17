package app.ui.option;

import java.awt.Image;
import java.net.URL;
import java.util.Objects;

/**
 * An image with the URL it was read from; either may be null.
 */
public final class ImageValue {
   private final Image image;
   private final URL url;

   public ImageValue(Image image, URL url) {
      this.image = image;
      this.url = url;
   }

   public Image getImage() {
      return image;
   }

   public URL getUrl() {
      return url;
   }

   public boolean isEmpty() {
      return image == null && url == null;
   }

   public boolean equals(Object o) {
      return o instanceof ImageValue && ((ImageValue)o).image == image && Objects.equals(String.valueOf(((ImageValue)o).url), String.valueOf(url));
   }

   public int hashCode() {
      return String.valueOf(url).hashCode();
   }
}
