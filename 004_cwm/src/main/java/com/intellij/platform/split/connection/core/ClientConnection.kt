package com.intellij.platform.split.connection.core

import com.intellij.platform.split.connection.core.info.model.ConnectionInfo
import kotlinx.coroutines.flow.StateFlow

/** A client's connection to the host: what it runs over and the state it is in. */
interface ClientConnection {
  fun info(): ConnectionInfo?
  fun state(): StateFlow<ConnectionState>
}

/** The state of a client connection. */
interface ConnectionState

/** The state of a connection that has been closed. */
class ClosedConnectionState(val reason: String?) : ConnectionState
