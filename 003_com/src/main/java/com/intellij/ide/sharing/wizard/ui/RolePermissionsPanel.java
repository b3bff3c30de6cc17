package com.intellij.ide.sharing.wizard.ui;

import com.intellij.ide.dispatch.FeedbackStep;
import javax.swing.JPanel;

/**
 * The permissions a step grants to each role, shown inside a step panel.
 */
class RolePermissionsPanel extends JPanel {
  private final StepPanel owner;
  private final FeedbackStep step;

  RolePermissionsPanel(long key, StepPanel owner, FeedbackStep step) {
    this.owner = owner;
    this.step = step;
  }
}
