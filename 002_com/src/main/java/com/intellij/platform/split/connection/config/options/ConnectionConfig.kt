package com.intellij.platform.split.connection.config.options

import java.util.function.Supplier
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Connection settings, read from system properties. */
class ConnectionConfig {
  /** How long a terminating connection may wind down before it is cancelled and its channel closed. */
  fun softCancellationTimeout(): Supplier<Duration> =
    Supplier { (System.getProperty("split.connection.softCancellationTimeoutMs")?.toLongOrNull() ?: 5000L).milliseconds }

  companion object {
    val instance: ConnectionConfig = ConnectionConfig()
  }
}
