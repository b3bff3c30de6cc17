package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * The panel a list panel shows for the selected node; its static flow switches return 0 for the plain branch.
 */
class BasePanel3 extends JPanel {
  private static int flow;

  static int flowState() {
    return flow;
  }

  static int flowMode() {
    return flow;
  }
}
