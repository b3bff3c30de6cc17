package com.intellij.ide.notification;

/** The error report presenter's flow flags: set only in a build made for tracing, null otherwise. */
final class GuardKeys {
  private static String[] keys;

  static String[] current() {
    return keys;
  }
}
