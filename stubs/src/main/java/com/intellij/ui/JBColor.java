// Stand-in for the host (the IDE platform): theme colours, looked up in the Swing UI defaults.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final Color PanelBackground = namedColor("Panel.background", new Color(0xF2F2F2));

  public JBColor(int rgb) {
    super(rgb);
  }

  /** A colour and its dark-theme variant, with alpha where the value has one; this host paints the first. */
  public JBColor(int regular, int dark) {
    super(regular, (regular >>> 24) != 0);
  }

  public static Color namedColor(String name, Color defaultColor) {
    Color color = UIManager.getColor(name);
    return color != null ? color : defaultColor;
  }

  public static Color foreground() {
    return namedColor("Label.foreground", Color.BLACK);
  }
}
