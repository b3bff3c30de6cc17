// Stand-in for the host (the IDE platform): a separator between actions in a menu; it does nothing.
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
