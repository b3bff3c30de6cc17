// Stand-in for the host (the IDE platform): a rich tooltip installed on a component.
package com.intellij.ide;

import javax.swing.JComponent;

public class HelpTooltip {
  private String myDescription;

  public HelpTooltip setDescription(String description) {
    myDescription = description;
    return this;
  }

  public void installOn(JComponent component) {
    component.putClientProperty(HelpTooltip.class, this);
    component.setToolTipText(myDescription);
  }

  public static void dispose(JComponent component) {
    if (component.getClientProperty(HelpTooltip.class) != null) {
      component.putClientProperty(HelpTooltip.class, null);
      component.setToolTipText(null);
    }
  }

  /** Hides the tooltip now showing; the stand-in shows none of its own. */
  public static void hide(JComponent component) {
  }
}
