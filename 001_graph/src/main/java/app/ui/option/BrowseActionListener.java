package app.ui.option;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The browse button of a cell editor opens the full editor of the value.
 */
class BrowseActionListener implements ActionListener {
   private final ItemCellEditor editor;

   BrowseActionListener(ItemCellEditor editor) {
      this.editor = editor;
   }

   public void actionPerformed(ActionEvent e) {
      EditorUtil.scheduleEdit(editor, editor.createEditTask());
   }
}
