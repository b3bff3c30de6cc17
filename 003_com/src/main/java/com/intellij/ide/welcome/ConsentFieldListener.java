package com.intellij.ide.welcome;

import javax.swing.text.JTextComponent;

/** Gives the consent panel's text field the focus, its text selected, once the consent item stops waiting. */
class ConsentFieldListener implements StateObserver {
  private final ConsentPanel panel;
  private final JTextComponent field;

  ConsentFieldListener(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void stateChanged(Object waiting) {
    if (!Boolean.TRUE.equals(waiting)) {
      field.selectAll();
      field.requestFocusInWindow();
    }
  }
}
