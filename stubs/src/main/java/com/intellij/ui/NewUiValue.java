// Stand-in for the host (the IDE platform): the stored new-UI switch, with a one-session override.
package com.intellij.ui;

public final class NewUiValue {
  private static volatile boolean ourEnabled = true;
  private static volatile Boolean ourOverride;

  public static boolean isEnabled() {
    Boolean override = ourOverride;
    return override != null ? override : ourEnabled;
  }

  public static boolean getState() {
    return isEnabled();
  }

  public static void overrideNewUiForOneRemDevSession(boolean enabled) {
    ourOverride = enabled;
  }
}
