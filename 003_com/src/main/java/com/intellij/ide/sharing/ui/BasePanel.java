package com.intellij.ide.sharing.ui;

import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ui.components.JBPanel;

/**
 * The base of the sharing panels: a panel over a model, with the action registry it acts through.
 * Subclasses set themselves up in {@link #init} or {@link #onInit}.
 */
abstract class BasePanel<T> extends JBPanel<BasePanel<T>> {
  protected final ActionRegistry registry;
  protected final T model;

  @SuppressWarnings("unchecked")
  BasePanel(long key, ActionRegistry registry, Object model) {
    this.registry = registry;
    this.model = (T) model;
  }

  void init(long key) {
  }

  void onInit(long key) {
  }
}
