package com.intellij.ide.notification;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog that asks what to do with a session on exit. */
public class ExitWindow extends DialogWrapper {
  private final SessionState sessionState;

  public ExitWindow(SessionState sessionState, long key) {
    this.sessionState = sessionState;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }
}
