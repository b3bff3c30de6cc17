package com.intellij.ide.welcome;

/**
 * The consent panel's second listener on its session model, attached once the panel is laid out; the session tells
 * its listeners through the member table only, so no callback is written here.
 */
class ConsentHelper implements Listener {
  private final ConsentPanel panel;

  ConsentHelper(ConsentPanel panel) {
    this.panel = panel;
  }
}
