// Stand-in for the host (the IDE platform): the IDE's dialog base, here its exit codes and closing;
// the stand-in host shows no dialog windows, so none has the focus.
package com.intellij.openapi.ui;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
  private int myExitCode = -1;

  public static DialogWrapper findInstanceFromFocus() {
    return null;
  }

  public void close(int exitCode, boolean isOk) {
    myExitCode = exitCode;
  }
}
