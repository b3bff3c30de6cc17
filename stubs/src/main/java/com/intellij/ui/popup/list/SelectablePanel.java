// Stand-in for the host (the IDE platform): a list cell panel that paints its selection as a rounded rectangle.
package com.intellij.ui.popup.list;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SelectablePanel extends JPanel {
  private Color mySelectionColor;
  private int mySelectionArc;
  private Insets mySelectionInsets = new Insets(0, 0, 0, 0);

  public static SelectablePanel wrap(JComponent content) {
    SelectablePanel panel = new SelectablePanel();
    panel.setLayout(new BorderLayout());
    panel.add(content, BorderLayout.CENTER);
    return panel;
  }

  public void setSelectionColor(Color color) {
    mySelectionColor = color;
  }

  public void setSelectionArc(int arc) {
    mySelectionArc = arc;
  }

  public void setSelectionInsets(Insets insets) {
    mySelectionInsets = insets;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (mySelectionColor == null) return;
    g.setColor(mySelectionColor);
    g.fillRoundRect(mySelectionInsets.left, mySelectionInsets.top,
                    getWidth() - mySelectionInsets.left - mySelectionInsets.right,
                    getHeight() - mySelectionInsets.top - mySelectionInsets.bottom, mySelectionArc, mySelectionArc);
  }
}
