package com.intellij.platform.split.connection.controlCenterTab.state

import com.intellij.openapi.components.BaseState
import kotlin.time.DurationUnit

/** A duration setting as the tab keeps it: its number and unit. */
class ConnectionConfigDurationStateProperty(value: Long = 0L, unit: DurationUnit = DurationUnit.MILLISECONDS) : BaseState() {
  var value by property(value)
  var unit by property(unit)
}

/** The values of the control-centre tab's settings, and which of its panels are expanded. */
class ConnectionConfigurationWidgetState : BaseState() {
  val delayPingDirect by property(ConnectionConfigDurationStateProperty())
  val delayPingUi by property(ConnectionConfigDurationStateProperty())
  val connectionIdleTimeout by property(ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS))
  val pingsInterval by property(ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS))
  val transportLifetimeTerminationDelay by property(ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS))
  var pingPanelExpanded by property(false)
  var connectionStatePanelExpanded by property(false)
  var connectionConfigPanelExpanded by property(false)
}
