// Stand-in for the host (the IDE platform): the IDE's own preferences, kept in the user's Java preferences.
package com.intellij.ide;

import java.util.prefs.Preferences;

public final class Prefs {
  private static Preferences node() {
    return Preferences.userRoot().node("ide-prefs");
  }

  public static byte[] getByteArray(String key, byte[] def) {
    return node().getByteArray(key, def);
  }

  public static String get(String key, String def) {
    return node().get(key, def);
  }

  public static void put(String key, String value) {
    node().put(key, value);
  }

  public static long getLong(String key, long def) {
    return node().getLong(key, def);
  }

  public static void putLong(String key, long value) {
    node().putLong(key, value);
  }

  public static void remove(String key) {
    node().remove(key);
  }
}
