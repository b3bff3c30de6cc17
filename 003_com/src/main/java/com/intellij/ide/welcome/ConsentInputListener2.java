package com.intellij.ide.welcome;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.text.JTextComponent;

/**
 * Disables the consent panel's input card (its notice, text field and button) while the consent item is waiting;
 * the button comes back only with some text to send.
 */
class ConsentInputListener2 implements StateObserver {
  private final ConsentPanel panel;
  private final JEditorPane notice;
  private final JTextComponent field;
  private final JButton button;

  ConsentInputListener2(ConsentPanel panel, JEditorPane notice, JTextComponent field, JButton button) {
    this.panel = panel;
    this.notice = notice;
    this.field = field;
    this.button = button;
  }

  @Override
  public void stateChanged(Object waiting) {
    boolean enabled = !Boolean.TRUE.equals(waiting);
    notice.setEnabled(enabled);
    field.setEnabled(enabled);
    button.setEnabled(enabled && !field.getText().isBlank());
  }
}
