package com.intellij.ide.d.T;

/** The plug-in list's flow flags: set only in a build made for tracing, null otherwise. */
final class L {
  private static String[] flags;

  static String[] W() {
    return flags;
  }

  static void W(String[] value) {
    flags = value;
  }
}
