package com.intellij.ide.welcome;

import javax.swing.JComponent;

/** Shows the consent panel's link that asks a pending consent item again while the item is waiting. */
class ConsentInputListener implements StateObserver {
  private final ConsentPanel panel;
  private final JComponent link;

  ConsentInputListener(ConsentPanel panel, JComponent link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void stateChanged(Object waiting) {
    link.setVisible(Boolean.TRUE.equals(waiting));
  }
}
