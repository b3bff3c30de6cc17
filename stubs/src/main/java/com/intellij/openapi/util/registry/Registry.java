// Stand-in for the host (the IDE platform): the registry of advanced settings, read from system properties.
package com.intellij.openapi.util.registry;

public final class Registry {
  public static boolean is(String key) {
    return Boolean.parseBoolean(System.getProperty(key));
  }

  public static String stringValue(String key) {
    return System.getProperty(key, "");
  }
}
