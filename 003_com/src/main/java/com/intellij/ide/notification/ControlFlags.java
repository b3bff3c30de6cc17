package com.intellij.ide.notification;

/** The exit dialogs' flow flags: set only in a build made for tracing, null otherwise. */
final class ControlFlags {
  private static String[] flags;

  static String[] get() {
    return flags;
  }
}
