package app.ui.option;

import java.awt.Component;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Edits a file option in a text field, with a browse button that opens a file chooser.
 */
class FileOptionEditor extends ItemEditor {
   final Component owner;
   final String title;
   final JTextField textField = new JTextField();
   final JButton browse = new JButton("...");

   FileOptionEditor(OptionItem item, Component owner, String title) {
      super(item);
      this.owner = owner;
      this.title = title;
      Object v = item.getValue();
      textField.setText(v == null ? "" : v.toString());
      browse.addActionListener((ActionListener)new FileChooserListener(this));
   }

   String getPathText() {
      return textField.getText();
   }

   public void setValue(Object value) {
      super.setValue(value);
      textField.setText(value == null ? "" : value.toString());
   }
}
