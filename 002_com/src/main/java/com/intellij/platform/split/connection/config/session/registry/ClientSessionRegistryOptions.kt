package com.intellij.platform.split.connection.config.session.registry

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The client session registry's settings, read from system properties (the defaults are this build's choice). */
object ClientSessionRegistryOptions {
  /** How often the registry checks its entries for idleness and size. */
  val lifetimeTimeout: Option<Duration> =
    Option { (System.getProperty("split.connection.registry.lifetimeTimeoutMs")?.toLongOrNull() ?: 60_000L).milliseconds }

  /** The most bytes a client's wire may hold before the registry drops it. */
  val sizeLimit: Option<Long> =
    Option { System.getProperty("split.connection.registry.sizeLimitBytes")?.toLongOrNull() ?: (512L shl 20) }

  class Option<T>(private val read: () -> T) {
    fun getValue(): T = read()
  }
}
