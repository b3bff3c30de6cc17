package com.intellij.platform.split.connection.controlCenterTab.state

import kotlin.time.DurationUnit

/** A duration setting as the tab keeps it: its number and unit. */
class ConnectionConfigDurationStateProperty(var value: Long = 0L, var unit: DurationUnit = DurationUnit.MILLISECONDS)

/** The values of the control-centre tab's settings. */
class ConnectionConfigurationWidgetState {
  val delayPingDirect = ConnectionConfigDurationStateProperty()
  val delayPingUi = ConnectionConfigDurationStateProperty()
  val connectionIdleTimeout = ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS)
  val pingsInterval = ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS)
  val transportLifetimeTerminationDelay = ConnectionConfigDurationStateProperty(unit = DurationUnit.SECONDS)
}
