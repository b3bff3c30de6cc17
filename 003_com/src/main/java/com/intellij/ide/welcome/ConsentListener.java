package com.intellij.ide.welcome;

/**
 * The consent panel's listener on its session model; the consent items tell their listeners through the member
 * table only, so no callback is written here.
 */
public class ConsentListener implements Listener {
  private final ConsentPanel panel;

  ConsentListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
