package com.intellij.ide.sharing.ui;

import com.intellij.ide.notification.CloseHandler;

import javax.swing.JPanel;

/** One row of the access settings panel, closed through its handler. */
class AccessRow extends JPanel {
  private final CloseHandler handler;

  AccessRow(CloseHandler handler, long key) {
    this.handler = handler;
  }
}
