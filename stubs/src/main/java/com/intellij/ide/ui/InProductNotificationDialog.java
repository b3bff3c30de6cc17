// Stand-in for the host (the IDE platform): the dialog the IDE shows some product notices in. The stand-in
// host offers no such dialogs, so it is never enabled, and its empty dialog has no action to carry out.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class InProductNotificationDialog extends DialogWrapper {
  public InProductNotificationDialog(Project project, int level, long messageTypeId) {
  }

  public static boolean enabled() {
    return false;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }

  public void handleAction() {
  }
}
