package com.intellij.ide.notification;

import com.intellij.openapi.ui.Messages;

import javax.swing.Icon;
import java.awt.Frame;

/** A message with a choice of options. */
final class ChoiceDialog {
  private final Frame parent;
  private final String message;
  private final String title;
  private final String[] options;
  private final int defaultOption;
  private final Icon icon;
  private int exitCode = -1;

  ChoiceDialog(Frame parent, short keyHigh, String message, short keyMid, String title, int keyLow, String[] options, int defaultOption,
               Icon icon) {
    this.parent = parent;
    this.message = message;
    this.title = title;
    this.options = options;
    this.defaultOption = defaultOption;
    this.icon = icon;
  }

  /** Shows the dialog; its exit code is then the index of the chosen option. */
  void show() {
    exitCode = Messages.showDialog(parent, message, title, options, defaultOption, icon);
  }

  int getExitCode() {
    return exitCode;
  }
}
