package com.intellij.ide.welcome;

/**
 * The kind of a consent a session asks for.
 */
public class ConsentKind {
  private static String[] flags;

  /** The flow flags of a tracing build; null otherwise. */
  public static String[] flags() {
    return flags;
  }
}
