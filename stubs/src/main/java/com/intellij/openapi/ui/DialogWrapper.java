// Stand-in for the host (the IDE platform): the IDE's dialog base, here only its exit codes.
package com.intellij.openapi.ui;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
}
