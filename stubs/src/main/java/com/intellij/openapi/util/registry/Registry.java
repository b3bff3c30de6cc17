// Stand-in for the host (the IDE platform): the registry of advanced settings, read from system properties.
package com.intellij.openapi.util.registry;

public final class Registry {
  private static final java.util.Map<String, RegistryValue> ourValues = new java.util.concurrent.ConcurrentHashMap<>();

  public static RegistryValue get(String key) {
    return ourValues.computeIfAbsent(key, RegistryValue::new);
  }

  public static boolean is(String key, boolean defaultValue) {
    String value = System.getProperty(key);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public static boolean is(String key) {
    return Boolean.parseBoolean(System.getProperty(key));
  }

  /** The int value of [key], [defaultValue] when unset, kept within [min]..[max]. */
  public static int intValue(String key, int defaultValue, int min, int max) {
    return Math.max(min, Math.min(max, Integer.getInteger(key, defaultValue)));
  }

  public static String stringValue(String key) {
    return System.getProperty(key, "");
  }
}
