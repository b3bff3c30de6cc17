// Stand-in for the host (the IDE platform): an action that does nothing (a placeholder in groups).
package com.intellij.openapi.actionSystem;

public final class EmptyAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
