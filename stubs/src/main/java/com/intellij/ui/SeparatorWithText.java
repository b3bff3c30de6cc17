// Stand-in for the host (the IDE platform): a horizontal separator line with a caption, left or centred.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JComponent;

public class SeparatorWithText extends JComponent {
  private String myCaption = "";
  private boolean myCaptionCentered;

  public void setCaption(String caption) {
    myCaption = caption == null ? "" : caption;
    revalidate();
    repaint();
  }

  public void setCaptionCentered(boolean captionCentered) {
    myCaptionCentered = captionCentered;
    repaint();
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics metrics = getFontMetrics(getFont());
    return new Dimension(metrics.stringWidth(myCaption) + 20, metrics.getHeight() + 4);
  }

  @Override
  protected void paintComponent(Graphics g) {
    FontMetrics metrics = g.getFontMetrics(getFont());
    int textWidth = metrics.stringWidth(myCaption);
    int x = myCaptionCentered ? (getWidth() - textWidth) / 2 : 0;
    int lineY = getHeight() / 2;
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(myCaption, x, (getHeight() + metrics.getAscent() - metrics.getDescent()) / 2);
    if (x > 4) g.drawLine(0, lineY, x - 4, lineY);
    if (x + textWidth + 4 < getWidth()) g.drawLine(x + textWidth + 4, lineY, getWidth(), lineY);
  }
}
