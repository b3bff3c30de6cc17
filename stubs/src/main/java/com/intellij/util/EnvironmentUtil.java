// Stand-in for the host (the IDE platform): the environment the IDE was started with.
package com.intellij.util;

public final class EnvironmentUtil {
  public static String getValue(String name) {
    return System.getenv(name);
  }
}
