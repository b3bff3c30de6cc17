package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.ConnectionDeclineReason

/**
 * State of a wire connection. The wire code names the same states in several ways: the live state is
 * [ConnectedState] (also [IdleState], [DisconnectedState]), the closed one [Closed] (also [ClosedState]),
 * a declined one [ConnectionSupervisor] (also [TerminatedState]).
 */
sealed class ConnectionState {
  companion object {
    /** Flow guards of the obfuscated callers: reached only when a state array is present, which it never is. */
    @JvmStatic
    fun initialize(names: Array<String?>) = Unit

    @JvmStatic
    fun mark(names: Array<String?>) = Unit
  }
}

/** Initial state: not connected yet (also [ConnectingState]). */
object ConnectionStatus : ConnectionState() {
  /** This status, by the name the control-centre model reads it under. */
  val DISCONNECTED: ConnectionStatus get() = this

  override fun toString(): String = "NotConnected"
}

object ConnectedState : ConnectionState() {
  override fun toString(): String = "Connected"
}

object Closed : ConnectionState() {
  override fun toString(): String = "Closed"
}

class FailedState(val error: Throwable) : ConnectionState() {
  val errorMessage: String? get() = error.message ?: error.toString()

  override fun toString(): String = "Failed($errorMessage)"
}

/** The peer declined the connection. */
class ConnectionSupervisor(val reason: ConnectionDeclineReason) : ConnectionState() {
  override fun toString(): String = "Declined($reason)"
}

typealias ConnectingState = ConnectionStatus
typealias IdleState = ConnectedState
typealias DisconnectedState = ConnectedState
typealias ClosedState = Closed
typealias TerminatedState = ConnectionSupervisor
