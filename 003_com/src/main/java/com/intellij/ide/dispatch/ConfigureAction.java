package com.intellij.ide.dispatch;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The product support presenter's action that looks up the licence and applies it to the session; the action is
 * disabled while the lookup runs.
 */
class ConfigureAction extends AbstractAction {
  /** The key the action's call is made under, as the presenter's lambdas hold theirs; its value is not known. */
  private static final long KEY = 0L;
  private final ProductSupportPresenter presenter;

  ConfigureAction(ProductSupportPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    presenter.runAsync(KEY, () -> setEnabled(false), () -> setEnabled(true));
  }
}
