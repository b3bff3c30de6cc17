// Stand-in for the host (the IDE platform): how action buttons paint their background.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionButtonComponent;
import java.awt.Graphics;
import javax.swing.JComponent;

public class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook();

  /** Fills the component with its background while the button is popped or pushed. */
  public void paintBackground(Graphics g, JComponent component) {
    if (component instanceof ActionButtonComponent button && button.getPopState() != ActionButtonComponent.NORMAL) {
      g.setColor(component.getBackground());
      g.fillRect(0, 0, component.getWidth(), component.getHeight());
    }
  }

  public void updateUI() {
  }
}
