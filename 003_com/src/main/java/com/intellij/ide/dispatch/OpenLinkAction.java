package com.intellij.ide.dispatch;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The product support presenter's action that opens the account page in the browser. */
class OpenLinkAction extends AbstractAction {
  /** The key the action's call is made under, split as the presenter's lambdas split theirs; its value is not known. */
  private static final long KEY = 0L;
  private final ProductSupportPresenter presenter;

  OpenLinkAction(ProductSupportPresenter presenter, String text) {
    super(text);
    this.presenter = presenter;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    presenter.browseAccountPage((short) (int) (KEY >>> 48), (short) (int) (KEY << 16 >>> 48), (int) (KEY << 32 >>> 32));
  }
}
