package com.intellij.ide.welcome;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

/** Enter in the consent panel's text field presses the button beside it, which sends the text. */
class ConsentKeyListener extends KeyAdapter {
  private final ConsentPanel panel;
  private final JTextComponent field;

  ConsentKeyListener(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void keyPressed(KeyEvent event) {
    JButton button = ConsentDocumentListener.buttonBeside(field);
    if (event.getKeyCode() == KeyEvent.VK_ENTER && button != null && button.isEnabled()) {
      button.doClick();
      event.consume();
    }
  }
}
