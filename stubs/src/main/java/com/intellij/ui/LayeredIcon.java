// Stand-in for the host (the IDE platform): icons painted one over another, each placed by a SwingConstants position.
package com.intellij.ui;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.SwingConstants;

public class LayeredIcon implements Icon {
  private final Icon[] myIcons;
  private final int[] myConstraints;

  public LayeredIcon(int layerCount) {
    myIcons = new Icon[layerCount];
    myConstraints = new int[layerCount];
  }

  public void setIcon(Icon icon, int layer, int constraint) {
    myIcons[layer] = icon;
    myConstraints[layer] = constraint;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < myIcons.length; i++) {
      Icon icon = myIcons[i];
      if (icon == null) continue;
      int dx = getIconWidth() - icon.getIconWidth();
      int dy = getIconHeight() - icon.getIconHeight();
      switch (myConstraints[i]) {
        case SwingConstants.NORTH_EAST -> dy = 0;
        case SwingConstants.SOUTH_WEST -> dx = 0;
        case SwingConstants.SOUTH_EAST -> { }
        default -> { dx = 0; dy = 0; }
      }
      icon.paintIcon(c, g, x + dx, y + dy);
    }
  }

  @Override
  public int getIconWidth() {
    int width = 0;
    for (Icon icon : myIcons) if (icon != null) width = Math.max(width, icon.getIconWidth());
    return width;
  }

  @Override
  public int getIconHeight() {
    int height = 0;
    for (Icon icon : myIcons) if (icon != null) height = Math.max(height, icon.getIconHeight());
    return height;
  }
}
