package com.intellij.ide.notification;

import com.intellij.ide.welcome.ConsentModel;

import javax.swing.JPanel;

/** The consent notice at the foot of the consent panel, for the session's consent model. */
public class ConsentTextPanel extends JPanel {
  private final ConsentModel model;

  public ConsentTextPanel(ConsentModel model, long key) {
    this.model = model;
  }
}
