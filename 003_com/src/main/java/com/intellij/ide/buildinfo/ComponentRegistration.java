package com.intellij.ide.buildinfo;

/**
 * A component handle registered with a remote session. The marker is the remote proxy's flow flag:
 * set only in a build made for tracing, null otherwise.
 */
class ComponentRegistration {
  private static String marker;

  static String marker() {
    return marker;
  }
}
