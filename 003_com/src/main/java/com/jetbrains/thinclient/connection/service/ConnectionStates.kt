package com.jetbrains.thinclient.connection.service

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

/** The state this client's connection is in: the reconnect loop sets it, the link loop logs it. */
class ConnectionStates {
  @Volatile
  private var state: ConnectionStateKind = ConnectionStateKind.NotConnected

  fun setState(kind: ConnectionStateKind) {
    state = kind
  }

  fun current(): Current = Current(state)

  /** The state at the moment it was asked for. */
  class Current(private val kind: ConnectionStateKind) {
    fun status(): Status = Status(kind)
  }

  /** A state's status, under the one-letter name its callers use: [W] is its name. */
  class Status(private val kind: ConnectionStateKind) {
    fun W(): String = kind.javaClass.simpleName
  }

  companion object {
    val instance: ConnectionStates = ConnectionStates()
  }
}
