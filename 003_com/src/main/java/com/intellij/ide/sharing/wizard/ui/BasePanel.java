package com.intellij.ide.sharing.wizard.ui;

import com.intellij.ui.components.JBPanel;
import javax.swing.JPanel;

/**
 * The base of the wizard's step panels: a panel over one step that builds its content in {@link #buildPanel}.
 */
abstract class BasePanel<T> extends JBPanel<BasePanel<T>> {
  protected final T step;

  BasePanel(long key, T step) {
    this.step = step;
  }

  abstract JPanel buildPanel(long key);
}
