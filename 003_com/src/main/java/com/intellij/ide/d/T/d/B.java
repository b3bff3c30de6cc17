package com.intellij.ide.d.T.d;

/** The key of a value that a plug-in event hub holds and publishes. */
public class B<T> {
  private static int flag;

  /** The flow flag of a tracing build; 0 otherwise. */
  public static int W() {
    return flag;
  }

  public static int d() {
    return flag;
  }
}
