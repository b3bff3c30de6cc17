package com.intellij.ide.welcome;

import javax.swing.JComponent;

/** Shows the consent panel's progress row (the spinner and its confirm link) while the consent item is waiting. */
class ConsentProgressListener implements StateObserver {
  private final ConsentPanel panel;
  private final JComponent progressRow;

  ConsentProgressListener(ConsentPanel panel, JComponent progressRow) {
    this.panel = panel;
    this.progressRow = progressRow;
  }

  @Override
  public void stateChanged(Object waiting) {
    progressRow.setVisible(Boolean.TRUE.equals(waiting));
  }
}
