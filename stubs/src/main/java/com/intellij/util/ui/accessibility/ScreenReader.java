// Stand-in for the host (the IDE platform): whether a screen reader is in use (system property ide.screen.reader).
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  public static boolean isActive() {
    return Boolean.getBoolean("ide.screen.reader");
  }
}
