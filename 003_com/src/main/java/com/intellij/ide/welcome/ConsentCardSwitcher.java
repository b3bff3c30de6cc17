package com.intellij.ide.welcome;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Shows the consent panel's card for the kind of consent asked, the cards being named after the kinds; when the
 * consents are given, shows the last card, the footer.
 */
class ConsentCardSwitcher implements Runnable, KindChangeListener {
  private final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  ConsentCardSwitcher(ConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void kindChanged(ConsentKind kind) {
    layout.show(cards, kind.name());
  }

  @Override
  public void run() {
    layout.last(cards);
  }
}
