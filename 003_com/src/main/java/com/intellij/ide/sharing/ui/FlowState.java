package com.intellij.ide.sharing.ui;

/** The share panel's flow flags: set only in a build made for tracing, 0 otherwise. */
final class FlowState {
  private static int active;
  private static int inactive;

  static int active() {
    return active;
  }

  static int inactive() {
    return inactive;
  }
}
