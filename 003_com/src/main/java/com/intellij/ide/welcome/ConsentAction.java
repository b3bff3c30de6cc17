package com.intellij.ide.welcome;

/** What the consent panel does when a single consent is given: it finishes the consent. */
class ConsentAction implements Runnable {
  /** The key the panel's member is called under, as the panel's lambdas hold theirs; its value is not known. */
  private static final long KEY = 0L;
  private final ConsentPanel panel;

  ConsentAction(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.finishConsent(KEY);
  }
}
