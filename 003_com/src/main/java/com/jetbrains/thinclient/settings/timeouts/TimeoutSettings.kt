package com.jetbrains.thinclient.settings.timeouts

/**
 * Timeouts of the thin client, in milliseconds; a system property of the timeout's key overrides the default.
 */
class TimeoutSettings {
  class Timeout(private val key: String, private val defaultMillis: Long) {
    fun value(): Long = System.getProperty(key)?.toLongOrNull() ?: defaultMillis
  }

  fun pingTimeout(): Timeout = Timeout("thinclient.timeouts.ping", 10_000L)

  /** How long the reconnect loop waits after a failed attempt before the next. */
  fun retryDelay(): Timeout = Timeout("thinclient.timeouts.retry", 1_000L)

  companion object {
    val instance: TimeoutSettings = TimeoutSettings()
  }
}
