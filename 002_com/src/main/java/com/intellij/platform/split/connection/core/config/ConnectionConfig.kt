package com.intellij.platform.split.connection.core.config

import kotlin.time.Duration

/** The connection settings the control-centre tab changes, kept as system properties in milliseconds. */
object ConnectionConfig {
  fun connectionIdleTimeoutName(): String = "connectionIdleTimeout"

  fun pingsIntervalName(): String = "pingsInterval"

  fun transportLifetimeTerminationDelayName(): String = "transportLifetimeTerminationDelay"

  fun setConnectionIdleTimeout(value: Duration) = set(connectionIdleTimeoutName(), value)

  fun setPingsInterval(value: Duration) = set(pingsIntervalName(), value)

  fun setTransportLifetimeTerminationDelay(value: Duration) = set(transportLifetimeTerminationDelayName(), value)

  private fun set(name: String, value: Duration) {
    System.setProperty("split.connection.${name}Ms", value.inWholeMilliseconds.toString())
  }
}
