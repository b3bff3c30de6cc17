package com.intellij.ide.notification;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog that shows one notice text. */
public class NoticeDialog extends DialogWrapper {
  private final String text;

  public NoticeDialog(long key, String text) {
    this.text = text;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(text);
  }
}
