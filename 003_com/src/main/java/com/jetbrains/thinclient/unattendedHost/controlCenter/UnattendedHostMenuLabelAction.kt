package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

/**
 * The host label of the unattended host's menu; the actions of its dropdown are updated at [ACTION_PLACE].
 */
class UnattendedHostMenuLabelAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = Unit

  companion object {
    const val ACTION_PLACE: String = "UnattendedHostMenuLabel"
  }
}
