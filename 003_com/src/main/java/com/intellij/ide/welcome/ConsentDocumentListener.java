package com.intellij.ide.welcome;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/** Enables the button beside the consent panel's text field only while the field holds some text to send. */
class ConsentDocumentListener implements DocumentListener {
  private final ConsentPanel panel;
  private final JTextComponent field;

  ConsentDocumentListener(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent event) {
    textChanged();
  }

  @Override
  public void removeUpdate(DocumentEvent event) {
    textChanged();
  }

  @Override
  public void changedUpdate(DocumentEvent event) {
    textChanged();
  }

  private void textChanged() {
    JButton button = buttonBeside(field);
    if (button != null) {
      button.setEnabled(!field.getText().isBlank());
    }
  }

  /** The button laid out beside the field on the input card, which sends its text; null before it is laid out. */
  static JButton buttonBeside(JTextComponent field) {
    if (field.getParent() != null) {
      for (Component sibling : field.getParent().getComponents()) {
        if (sibling instanceof JButton button) {
          return button;
        }
      }
    }
    return null;
  }
}
