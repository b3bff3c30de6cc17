package com.intellij.platform.split.connection.app.config.locator

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Finds the connection's timeouts, from system properties. */
internal object ConnectionServiceLocator {
  class TimeoutConfig(val timeout: Duration)

  /** How long a connect waits for the first live transport. */
  fun getConfig() = TimeoutConfig(millis("split.connection.connectTimeoutMs", 30_000))

  /** How long one transport may take to answer. */
  fun getTransportConfig() = TimeoutConfig(millis("split.connection.transportTimeoutMs", 10_000))

  private fun millis(key: String, default: Long) = (System.getProperty(key)?.toLongOrNull() ?: default).milliseconds
}
