package com.intellij.ide.buildinfo;

/**
 * The build's flow markers: each is set only in a build made for tracing and is null otherwise,
 * and the classes take their plain path when it is null.
 */
class BuildInfo {
  private static String marker;
  private static String buildVersion;
  private static String mode;

  static String getMarker() { return marker; }

  static String getBuildVersion() { return buildVersion; }

  static String getMode() { return mode; }
}
