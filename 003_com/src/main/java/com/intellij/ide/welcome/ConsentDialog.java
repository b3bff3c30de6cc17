package com.intellij.ide.welcome;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog that asks for one consent, with its message. */
class ConsentDialog extends DialogWrapper {
  private final String message;
  private final Consent consent;

  ConsentDialog(short keyHigh, short keyMiddle, String message, Consent consent, int keyLow) {
    this.message = message;
    this.consent = consent;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
