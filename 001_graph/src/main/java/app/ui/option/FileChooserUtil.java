package app.ui.option;

import java.awt.Component;
import java.io.File;

/**
 * Makes file choosers for option editors.
 */
final class FileChooserUtil {
   private FileChooserUtil() {
   }

   static FileChooser createChooser(Component owner, String title) {
      return new FileChooser(owner, title);
   }

   static void setDirectory(FileChooser chooser, File dir) {
      if(dir != null) {
         chooser.setCurrentDirectory(dir);
      }
   }
}
