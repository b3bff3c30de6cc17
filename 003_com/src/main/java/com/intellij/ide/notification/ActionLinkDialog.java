package com.intellij.ide.notification;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** The main exit dialog of a session: its link actions, one under another. */
public class ActionLinkDialog extends DialogWrapper {
  private final SessionState sessionState;

  public ActionLinkDialog(SessionState sessionState, short keyHigh, short keyMiddle, int keyLow) {
    this.sessionState = sessionState;
  }

  @Override
  protected JComponent createCenterPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    return panel;
  }
}
