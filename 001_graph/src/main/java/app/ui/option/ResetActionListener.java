/*
 * Calls ResettableEditor.reset on the editor it was built with whenever its action fires.
 */
package app.ui.option;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {
  private final ResettableEditor editor;

  ResetActionListener(final ResettableEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(final ActionEvent e) {
    ResettableEditor.reset(editor);
  }
  
}
