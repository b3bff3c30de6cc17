package com.intellij.ide.buildinfo;

/** The remote connection's flow marker: set only in a build made for tracing, null otherwise. */
final class FlowMarker {
  private static String marker;

  static String value() {
    return marker;
  }

  static String getMarker() {
    return marker;
  }
}
