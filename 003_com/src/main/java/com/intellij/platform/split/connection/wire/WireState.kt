package com.intellij.platform.split.connection.wire

/** The state of the wire a thin client's connection runs over. */
sealed class WireState {
  /** The wire carries the connection. */
  object Ready : WireState()

  /** No peer is on the wire (yet, or any more). */
  object Disconnected : WireState()

  /** The wire broke on [reason]. */
  class Error(val reason: Throwable) : WireState()

  /** The wire was closed. */
  object Closed : WireState()

  /** The wire could not be brought up. */
  object Failed : WireState()
}
