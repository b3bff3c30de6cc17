// Stand-in for the host (the IDE platform): a popup window.
package com.intellij.openapi.ui.popup;

import javax.swing.JComponent;

public interface JBPopup {
  JComponent getContent();
}
