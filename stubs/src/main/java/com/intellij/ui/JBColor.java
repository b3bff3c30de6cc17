// Stand-in for the host (the IDE platform): theme colours, looked up in the Swing UI defaults.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final Color PanelBackground = namedColor("Panel.background", new Color(0xF2F2F2));
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  public JBColor(int rgb) {
    super(rgb);
  }

  /** A colour and its dark-theme variant, with alpha where the value has one; this host paints the first. */
  public JBColor(int regular, int dark) {
    super(regular, (regular >>> 24) != 0);
  }

  /** A colour and its dark-theme variant; this host paints the first. */
  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static JBColor namedColor(String name, Color defaultColor) {
    Color color = UIManager.getColor(name);
    Color found = color != null ? color : defaultColor;
    return found instanceof JBColor ? (JBColor)found : new JBColor(found, found);
  }

  public static Color background() {
    return namedColor("Panel.background", Color.WHITE);
  }

  public static Color foreground() {
    return namedColor("Label.foreground", Color.BLACK);
  }
}
