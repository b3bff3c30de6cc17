package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

/**
 * The host label of the unattended host's menu; the actions of its dropdown are updated at [ACTION_PLACE],
 * its status is the [STATUS_KEY] property of its presentation.
 */
class UnattendedHostMenuLabelAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = Unit

  companion object {
    const val ACTION_PLACE: String = "UnattendedHostMenuLabel"

    /** Client property of the label's presentation holding the host's status. */
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabel.status")
  }
}
