// Stand-in for the host (the IDE platform): an action, with its template presentation.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final Presentation myTemplatePresentation;

  protected AnAction() {
    this(null);
  }

  protected AnAction(String text) {
    myTemplatePresentation = new Presentation(text);
  }

  public final Presentation getTemplatePresentation() {
    return myTemplatePresentation;
  }

  /** The thread {@link #update} is called on. */
  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);
}
