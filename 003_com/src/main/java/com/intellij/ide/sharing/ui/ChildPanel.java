package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * A section a settings panel shows for one child node; its static flow switches return 0 for the plain branch.
 */
class ChildPanel extends JPanel {
  private static int state;

  static int activeState() {
    return state;
  }

  static int pendingState() {
    return state;
  }
}
