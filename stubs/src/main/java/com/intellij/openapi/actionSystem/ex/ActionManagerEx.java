// Stand-in for the host (the IDE platform): the action manager, performing actions with its callbacks.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.AnActionResult;

public class ActionManagerEx extends ActionManager {
  /** Updates [action] and runs [performRunnable] when it stays enabled. */
  public AnActionResult performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable performRunnable) {
    action.update(event);
    if (!event.getPresentation().isEnabled()) return AnActionResult.IGNORED;
    performRunnable.run();
    return AnActionResult.PERFORMED;
  }
}
