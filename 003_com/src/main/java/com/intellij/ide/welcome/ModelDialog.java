package com.intellij.ide.welcome;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog that asks the consents of a model, with its message. */
class ModelDialog extends DialogWrapper {
  private final ConsentModel model;
  private final ConsentType type;
  private final String message;

  ModelDialog(ConsentModel model, long key, ConsentType type, String message) {
    this.model = model;
    this.type = type;
    this.message = message;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
