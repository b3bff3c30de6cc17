package com.intellij.ide.sharing.ui;

/** The sharing panels' flow flags: set only in a build made for tracing, 0 otherwise. */
final class ControlFlags {
  private static int primary;
  private static int secondary;

  static int primary() {
    return primary;
  }

  static int secondary() {
    return secondary;
  }
}
