package com.intellij.ide.welcome;

/** The consent dialogs' flow flags: set only in a build made for tracing, null otherwise. */
final class RuntimeFlags {
  private static String[] flags;

  static String[] current() {
    return flags;
  }
}
