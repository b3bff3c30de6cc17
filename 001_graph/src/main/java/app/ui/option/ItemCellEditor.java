/*
 * Table cell editor for option items. Strings and null are edited as text; other values are shown
 * in a read-only label. A single-line string is edited in a text field with a browse button. A
 * string with line breaks is shown in a label while a separate edit task is scheduled, which later
 * fills editedValue. stopCellEditing writes the outcome into the item and commits.
 * getCellEditorValue reports whichever source matches the current mode.
 */
package app.ui.option;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;
import javax.swing.JTable;

class ItemCellEditor extends AbstractItemCellEditor {

  private JLabel label;
  private TextWithButton textField;
  private boolean multiline;  
  private boolean labelOnly;
  private final ItemEditor itemEditor;

  public ItemCellEditor(final ItemEditor itemEditor) {
    super(itemEditor);
    this.itemEditor = itemEditor;
    multiline = false;
    textField = new TextWithButton();
    label = new ItemLabel();
    textField.getButton().addActionListener(
        new BrowseActionListener(this));
    textField.getTextField().addActionListener(
        new TextActionListener(this, itemEditor));
  }
  
  public Component getTableCellEditorComponent(final JTable table, final Object value, 
      final boolean selected, final int row, final int column) {
    // A weak reference, so the editor does not keep the table from being garbage collected.
    tableRef = new WeakReference<>(table);
    // Both flags are reset on each call because one editor instance serves many cells.
    multiline = false;
    labelOnly = false;
    if (value instanceof String || value == null) {
      // An item marked empty starts with blank text, whatever its value.
      final String text = item.isEmptyValue() ? "" : toText(value);
      // Multi-line text cannot go in the one-line field, so it is shown in the label while
      // EditorUtil runs the edit task.
      if (isMultiline(value)) {
        ItemEditor.applyFont(item, label, table.getFont());
        label.setBackground(table.getBackground());
        table.repaint(table.getCellRect(row, column, false));
        label.setText(text);
        multiline = true;
        EditorUtil.scheduleEdit(this, createEditTask());
        return label;
      } else {
        textField.getTextField().setText(text);
        if (isSelectTextOnFocusGained() && textField.getTextField().isEditable()) {
          textField.getTextField().selectAll();
        }
        ItemEditor.applyFont(item, textField.getTextField(), table.getFont());
        textField.getTextField().setBackground(table.getBackground());
        table.repaint(table.getCellRect(row, column, false));
        return textField;
      }
    } else {
      labelOnly = true;
      label.setText(toText(value));
      ItemEditor.applyFont(item, label, table.getFont());
      label.setBackground(table.getBackground());
      table.repaint(table.getCellRect(row, column, false));
      return label;      
    }
  }
  
  private boolean isMultiline(final Object value) {
    if (value == null) {
      return false;
    }
    if (value instanceof String) {
      // A string counts as multi-line as soon as it holds one newline; "a\nb" does, "ab" does not.
      return ((String)value).indexOf('\n') >= 0;
    }
    return false;
  }
  
  void setValue(final Object value) {
    super.setValue(value);
    // The text field is kept in step so that a later single-line stop reads the new value.
    textField.getTextField().setText(toText(value));
  }

  public boolean stopCellEditing() {
    // A label-only value is committed without calling item.setValue, so the item keeps its current
    // value.
    if (labelOnly) {
      return commitEdit();
    }
    if (!multiline) {
      final String text = textField.getTextField().getText();
      if (!isValidText(text)) {
        // Returning false keeps the cell in editing mode, as the JTable cell editor contract
        // expects.
        return false;
      }
      editedValue = text;
    }
    // In multi-line mode editedValue is whatever the scheduled edit task left there.
    item.setValue(editedValue);
    return commitEdit();
  }

  public void setEditContext(final EditContext ctx) {
    super.setEditContext(ctx);
    if (ctx.isEmptyValue()) {
      // An empty context starts editedValue as an empty string rather than keeping an earlier
      // value.
      editedValue = "";
    }
  }

  /**
   * Multi-line edits report editedValue; single-line edits report the field's current text. A
   * value that is only shown is reported unchanged.
   */
  public Object getCellEditorValue() {
    if (labelOnly) {
      return item.getOptionItem().getValue();
    }
    if (multiline) {
      return editedValue;
    } else {
      return textField.getTextField().getText();
    }
  }
  
  private boolean isSelectTextOnFocusGained() {
    final OptionItem item = this.item.getOptionItem();
    if (item == null) {
      return false;
    }
    // Text is selected on focus only if the item's attribute is exactly Boolean.TRUE.
    return Boolean.TRUE.equals(item.getAttribute("ItemEditor.selectTextOnFocusGained"));
  }

  /**
   * Static accessor that gives the browse and text listeners the composite field.
   */
  static TextWithButton getTextField(final ItemCellEditor editor) {
    return editor.textField;
  }
}
