package com.intellij.ide.dispatch;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

/** The product support presenter's action that edits the HTTP proxy settings over the component it was used on. */
class SettingsAction extends AbstractAction {
  /** The key the action's call is made under, split as the presenter's lambdas split theirs; its value is not known. */
  private static final long KEY = 0L;
  private final ProductSupportPresenter presenter;

  SettingsAction(ProductSupportPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    JComponent component = event.getSource() instanceof JComponent source ? source : null;
    presenter.editHttpSettings((short) (int) (KEY >>> 48), (short) (int) (KEY << 16 >>> 48), (int) (KEY << 32 >>> 32), component);
  }
}
