// Stand-in for the host (the IDE platform): whether an action was performed.
package com.intellij.openapi.actionSystem;

public final class AnActionResult {
  public static final AnActionResult PERFORMED = new AnActionResult(true);
  public static final AnActionResult IGNORED = new AnActionResult(false);
  private final boolean myPerformed;

  private AnActionResult(boolean performed) { myPerformed = performed; }

  public boolean isPerformed() { return myPerformed; }
}
