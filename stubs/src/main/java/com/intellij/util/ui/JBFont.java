// Stand-in for the host (the IDE platform): the UI fonts, derived from the look and feel's label font.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont regular() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  /** The font of a top-level heading: the regular one, bold and bigger. */
  public static JBFont h1() {
    return regular().biggerOn(10).asBold();
  }

  public static JBFont medium() {
    return regular();
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + JBUI.scale(size)));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
