package com.intellij.ide.d.T;

import java.awt.LayoutManager;
import javax.swing.JPanel;

/** The panel of a group in the plug-in list: its header over the item. */
class W_ extends JPanel {
  private final j renderer;

  W_(j renderer, LayoutManager layout) {
    super(layout);
    this.renderer = renderer;
  }
}
