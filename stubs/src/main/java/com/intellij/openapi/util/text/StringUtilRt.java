// Stand-in for the host (the IDE platform): string helpers.
package com.intellij.openapi.util.text;

public final class StringUtilRt {
  public static boolean startsWithIgnoreCase(String str, String prefix) {
    return str.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
