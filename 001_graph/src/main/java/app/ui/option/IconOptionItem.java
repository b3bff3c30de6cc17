package app.ui.option;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An option whose value is an icon, which may be browsed for among image files.
 */
class IconOptionItem extends BaseOptionItem {
   private final FileChooserSupport support = new FileChooserSupport();

   IconOptionItem(String name, Icon value) {
      super(name, value);
      setValueClass(Icon.class);
   }

   boolean allowsBrowse() {
      return Boolean.TRUE.equals(getAttribute("IconOptionItem.ALLOW_BROWSE"));
   }

   FileChooserSupport getFileChooserSupport() {
      return support;
   }

   /** The filters and the loading of icon files. */
   static final class FileChooserSupport {
      Collection getFilters() {
         return List.of(new IconFileFilter());
      }

      OptionValue loadDocument(URL url) throws IOException {
         java.awt.Image image = ImageIO.read(url);
         if(image == null) {
            throw new IOException("not an image: " + url);
         }
         return new IconOptionValue(new ImageIcon(image), url);
      }
   }
}
