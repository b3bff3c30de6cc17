package app.ui.option;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field with a browse button beside it.
 */
class TextWithButton extends JPanel {
   private final JTextField textField = new JTextField();
   private final JButton button = new JButton("...");

   TextWithButton() {
      super(new BorderLayout());
      add(textField, BorderLayout.CENTER);
      add(button, BorderLayout.EAST);
   }

   JTextField getTextField() {
      return textField;
   }

   JButton getButton() {
      return button;
   }
}
