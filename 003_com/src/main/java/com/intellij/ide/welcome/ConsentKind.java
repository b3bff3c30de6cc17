package com.intellij.ide.welcome;

/**
 * The kind of a consent a session asks for; its constants are reached through the member table only.
 */
public enum ConsentKind {
  ;

  private static String[] flags;

  /** The flow flags of a tracing build; null otherwise. */
  public static String[] flags() {
    return flags;
  }
}
