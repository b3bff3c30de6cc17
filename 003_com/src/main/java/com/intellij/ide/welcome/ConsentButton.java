package com.intellij.ide.welcome;

import javax.swing.JButton;

/** The icon button of one consent option on the consent panel. */
class ConsentButton extends JButton {
  private final ConsentPanel panel;

  ConsentButton(ConsentPanel panel) {
    this.panel = panel;
  }
}
