package com.intellij.ide.buildinfo;

/** Shows licence results; marker() is the build's flow marker, null outside a tracing build. */
class LicenseNotifier {
  static String marker() {
    return BuildInfo.getMarker();
  }
}
