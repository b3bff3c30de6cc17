package app.ui.option;

import java.io.File;
import java.util.Locale;
import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders and the image files ImageIO can read.
 */
final class IconFileFilter extends FileFilter {
   public boolean accept(File f) {
      if(f.isDirectory()) {
         return true;
      }
      String name = f.getName();
      int dot = name.lastIndexOf('.');
      return dot >= 0 && ImageIO.getImageReadersBySuffix(name.substring(dot + 1).toLowerCase(Locale.ROOT)).hasNext();
   }

   public String getDescription() {
      return "Images";
   }
}
