// Stand-in for the host (the IDE platform): whether the new UI is on (NewUiValue holds the state).
package com.intellij.ui;

public final class ExperimentalUI {
  public static boolean isNewUI() {
    return NewUiValue.isEnabled();
  }
}
