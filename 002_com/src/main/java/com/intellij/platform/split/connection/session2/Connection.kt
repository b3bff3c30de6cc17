package com.intellij.platform.split.connection.session2

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.wire.ConnectionState
import com.intellij.platform.split.connection.wire.ObservableProperty
import java.nio.channels.ByteChannel

/** A byte channel to the peer with its observable connection state. */
internal interface Connection {
  val name: String
  val connected: ObservableProperty
  val byteChannel: ByteChannel
}

internal val logger: Logger get() = ConnectionLoggerHolder.logger

internal fun stateChangeMessage(prev: ConnectionState?, next: ConnectionState): String =
  if (prev == null) "connection state: $next" else "connection state: $prev -> $next"
