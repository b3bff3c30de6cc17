package com.intellij.ide.sharing.wizard.ui;

/**
 * The wizard's flow switch; 0 takes the plain branch.
 */
final class RuntimeState {
  private static int mode;

  static int mode() {
    return mode;
  }
}
