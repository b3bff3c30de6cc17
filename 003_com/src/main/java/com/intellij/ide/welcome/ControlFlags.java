package com.intellij.ide.welcome;

/** The consent settings' flow flags: set only in a build made for tracing, null otherwise. */
final class ControlFlags {
  private static String[] flags;

  static String[] current() {
    return flags;
  }
}
