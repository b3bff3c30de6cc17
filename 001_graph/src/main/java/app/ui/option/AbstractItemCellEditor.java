package app.ui.option;

import java.lang.ref.WeakReference;
import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

/**
 * A table cell editor for an option item's value.
 */
abstract class AbstractItemCellEditor extends AbstractCellEditor implements TableCellEditor {
   protected final ItemEditor item;
   protected Object editedValue;
   protected WeakReference<JTable> tableRef;
   protected EditContext context;

   AbstractItemCellEditor(ItemEditor item) {
      this.item = item;
   }

   void setValue(Object value) {
      editedValue = value;
   }

   public void setEditContext(EditContext ctx) {
      context = ctx;
   }

   String toText(Object value) {
      return value == null ? "" : value.toString();
   }

   boolean isValidText(String text) {
      return text != null;
   }

   /** Ends the edit; the table then takes getCellEditorValue. */
   boolean commitEdit() {
      fireEditingStopped();
      return true;
   }

   /** Edits a multi-line value in a text area dialog and commits it when confirmed. */
   Runnable createEditTask() {
      return () -> {
         JTextArea area = new JTextArea(toText(item.getOptionItem().getValue()), 8, 40);
         JTable table = tableRef == null ? null : tableRef.get();
         if(JOptionPane.showConfirmDialog(table, new JScrollPane(area), item.getOptionItem().getName(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            editedValue = area.getText();
            item.setValue(editedValue);
            commitEdit();
         } else {
            cancelCellEditing();
         }
      };
   }
}
