package com.intellij.ide.welcome;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JPanel;

/** The data-sharing consent the consent panel shows above its button, applied when the consent is finished. */
class ConsentWrapper extends JPanel {
  private final Consent consent;

  ConsentWrapper(long key, Consent consent) {
    this.consent = consent;
    setOpaque(false);
  }
}
