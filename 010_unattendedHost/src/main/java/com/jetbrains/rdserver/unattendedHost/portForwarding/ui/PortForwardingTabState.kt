package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData

/** The rows of the port-forwarding tab: direct, reversed and exposed ports; [isSaving] while the tab applies its edits. */
class PortForwardingTabState {
  @Volatile
  var isSaving: Boolean = false

  val directForwardPorts: MutableList<ForwardedPortUiData> = mutableListOf()
  val reverseForwardPorts: MutableList<ForwardedPortUiData> = mutableListOf()
  val exposedPorts: MutableList<ForwardedPortUiData> = mutableListOf()

  fun addForwardedPort(portUiData: ForwardedPortUiData) {
    rowsOf(portUiData).add(portUiData)
  }

  fun removeForwardedPort(portUiData: ForwardedPortUiData) {
    rowsOf(portUiData).remove(portUiData)
  }

  private fun rowsOf(portUiData: ForwardedPortUiData): MutableList<ForwardedPortUiData> {
    val configuration = portUiData.forwardedPortProperty.value?.configuration
    return when {
      configuration?.isPerClientReversedForwardedPort() == true -> reverseForwardPorts
      configuration?.isExposedPort() == true -> exposedPorts
      else -> directForwardPorts
    }
  }
}
