// Stand-in for the host (the IDE platform): hears a popup open and close.
package com.intellij.openapi.ui.popup;

public interface JBPopupListener {
  default void beforeShown(JBPopup popup) {
  }
}
