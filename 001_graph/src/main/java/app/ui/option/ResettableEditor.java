package app.ui.option;

import javax.swing.JButton;

/**
 * An editor with a reset button that puts the option back to the value it had when the editor was
 * made.
 */
class ResettableEditor extends ItemEditor {
   private final Object initialValue;
   final JButton resetButton = new JButton("Reset");

   ResettableEditor(OptionItem item) {
      super(item);
      initialValue = item.getValue();
      resetButton.addActionListener(new ResetActionListener(this));
   }

   static void reset(ResettableEditor editor) {
      editor.setValue(editor.initialValue);
      editor.setEditing(false);
   }
}
