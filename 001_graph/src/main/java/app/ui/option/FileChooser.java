package app.ui.option;

import java.awt.Component;
import java.io.File;
import javax.swing.JFileChooser;

/**
 * A file chooser dialog.
 */
class FileChooser extends JFileChooser {
   private final Component owner;

   FileChooser(Component owner, String title) {
      this.owner = owner;
      setDialogTitle(title);
   }

   /** Opens the dialog on the given path; the chosen file, or null when cancelled. */
   File resolveFile(String path) {
      if(path != null && !path.isEmpty()) {
         setSelectedFile(new File(path));
      }
      return showOpenDialog(owner) == APPROVE_OPTION ? getSelectedFile() : null;
   }
}
