// Stand-in for the host (the IDE platform): the header of a group in a list: a caption over an optional line.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class GroupHeaderSeparator extends JComponent {
  private final Insets myLabelInsets;
  private String myCaption;
  private boolean myHideLine;
  private boolean myCaptionCentered = true;

  public GroupHeaderSeparator(Insets labelInsets) {
    myLabelInsets = labelInsets;
  }

  public void setCaption(String caption) {
    myCaption = caption;
  }

  public void setHideLine(boolean hideLine) {
    myHideLine = hideLine;
  }

  public void setCaptionCentered(boolean captionCentered) {
    myCaptionCentered = captionCentered;
  }

  @Override
  public Dimension getPreferredSize() {
    int height = myLabelInsets.top + myLabelInsets.bottom + (myCaption == null ? 1 : getFontMetrics(getFont()).getHeight());
    return new Dimension(0, height);
  }

  @Override
  protected void paintComponent(Graphics g) {
    int y = myLabelInsets.top;
    if (!myHideLine) {
      g.setColor(UIManager.getColor("Separator.foreground"));
      g.drawLine(0, y, getWidth(), y);
    }
    if (myCaption != null) {
      int width = g.getFontMetrics().stringWidth(myCaption);
      int x = myCaptionCentered ? (getWidth() - width) / 2 : myLabelInsets.left;
      g.setColor(getForeground());
      g.drawString(myCaption, x, y + g.getFontMetrics().getAscent());
    }
  }
}
