// Stand-in for the host (the IDE platform): accessible names made of several texts.
package com.intellij.util.ui.accessibility;

public final class AccessibleContextUtil {
  /** The two texts joined by the separator, leaving out an empty one. */
  public static String combineAccessibleStrings(String first, String separator, String second) {
    if (first == null || first.isEmpty()) return second;
    if (second == null || second.isEmpty()) return first;
    return first + separator + second;
  }
}
