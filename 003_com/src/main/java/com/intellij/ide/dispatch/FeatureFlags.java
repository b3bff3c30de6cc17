package com.intellij.ide.dispatch;

/**
 * The flow switches of the dispatch handlers; 0 takes the plain branch.
 */
public class FeatureFlags {
  private static int mode;

  public static int callbackMode() {
    return mode;
  }

  public static int linkMode() {
    return mode;
  }

  public static int currentMode() {
    return mode;
  }

  public static int currentLevel() {
    return mode;
  }
}
