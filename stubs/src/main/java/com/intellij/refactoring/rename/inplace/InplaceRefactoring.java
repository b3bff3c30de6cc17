// Stand-in for the host (the IDE platform): in-place refactoring, here only its headless balloon switch.
package com.intellij.refactoring.rename.inplace;

public abstract class InplaceRefactoring {
  private static volatile boolean ourShowBalloonInHeadlessMode;

  public static void setShowBalloonInHeadlessMode(boolean show) {
    ourShowBalloonInHeadlessMode = show;
  }
}
