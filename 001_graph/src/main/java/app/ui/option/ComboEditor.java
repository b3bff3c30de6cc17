package app.ui.option;

import javax.swing.JComboBox;

/**
 * Edits an option by choosing one of several values in a combo box; a choice is taken at once.
 */
class ComboEditor extends ItemEditor {
   private final JComboBox combo;

   ComboEditor(OptionItem item, Object[] choices) {
      super(item);
      combo = new JComboBox(choices);
      combo.setSelectedItem(item.getValue());
      combo.addItemListener(new ComboSelectionListener(this));
   }

   static JComboBox getComboBox(ComboEditor editor) {
      return editor.combo;
   }
}
