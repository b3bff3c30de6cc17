package app.ui.option;

import javax.swing.SwingUtilities;

/**
 * Runs edits that need their own window after the current event.
 */
final class EditorUtil {
   private EditorUtil() {
   }

   static void scheduleEdit(ItemCellEditor editor, Runnable task) {
      SwingUtilities.invokeLater(task);
   }
}
