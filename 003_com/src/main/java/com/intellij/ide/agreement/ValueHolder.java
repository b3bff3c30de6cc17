package com.intellij.ide.agreement;

/** The agreement code's flow flags: set only in a build made for tracing, false otherwise. */
final class ValueHolder {
  private static boolean primary;
  private static boolean secondary;

  static boolean primaryFlag() { return primary; }

  static boolean secondaryFlag() { return secondary; }
}
