package com.intellij.ide.sharing.ui;

import com.intellij.ui.components.JBPanel;

import javax.swing.JPanel;

/**
 * The base of the sharing panels that build their content in {@link #createPanel} over a model.
 */
abstract class BasePanel2<T> extends JBPanel<BasePanel2<T>> {
  protected final T model;

  BasePanel2(long key, T model) {
    this.model = model;
  }

  abstract JPanel createPanel(long key);

  /** Whether the panel has anything to show. */
  protected boolean isAvailable() {
    return true;
  }

  /** The width of the empty border around the content. */
  int getBorderWidth(long key) {
    return 0;
  }
}
