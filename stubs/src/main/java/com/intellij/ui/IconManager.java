// Stand-in for the host (the IDE platform): activates the icon loader (needed in headless starts).
package com.intellij.ui;

public final class IconManager {
  private static volatile boolean ourActive;

  public static void activate(Object loader) {
    ourActive = true;
  }

  public static boolean isActive() {
    return ourActive;
  }
}
