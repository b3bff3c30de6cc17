package app.ui.option;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the text field ends the edit.
 */
class TextActionListener implements ActionListener {
   private final ItemCellEditor editor;
   private final ItemEditor itemEditor;

   TextActionListener(ItemCellEditor editor, ItemEditor itemEditor) {
      this.editor = editor;
      this.itemEditor = itemEditor;
   }

   public void actionPerformed(ActionEvent e) {
      if(editor.stopCellEditing()) {
         itemEditor.setEditing(false);
      }
   }
}
