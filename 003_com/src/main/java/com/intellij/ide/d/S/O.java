package com.intellij.ide.d.S;

/** Whether the statistics reporter is active: set once its check has run. */
final class O {
  private static volatile boolean active;

  static void W(boolean value) {
    active = value;
  }

  static boolean W() {
    return active;
  }

  static boolean d() {
    return active;
  }
}
