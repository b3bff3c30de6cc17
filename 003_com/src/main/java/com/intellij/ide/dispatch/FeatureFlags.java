package com.intellij.ide.dispatch;

/**
 * A flag of the dispatch handlers; its static flow switches return 0 for the plain branch.
 */
public class FeatureFlags<T> {
  private static int mode;

  public static int callbackMode() {
    return mode;
  }

  public static int linkMode() {
    return mode;
  }

  public static int primaryMode() {
    return mode;
  }

  public static int secondaryMode() {
    return mode;
  }

  public static int d() {
    return mode;
  }

  public static int W() {
    return mode;
  }

  public static int currentMode() {
    return mode;
  }

  public static int currentLevel() {
    return mode;
  }

  public static int mode() {
    return mode;
  }

  public static int level() {
    return mode;
  }

  public static int check() {
    return mode;
  }

  public static int get() {
    return mode;
  }

  public static void set(int value) {
    mode = value;
  }
}
