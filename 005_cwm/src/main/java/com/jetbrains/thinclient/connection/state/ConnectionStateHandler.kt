package com.jetbrains.thinclient.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Follows the state of a frontend's connection; [scope] lives until the user has seen how it ended. */
abstract class ConnectionStateHandler(protected val scope: CoroutineScope) {
  /** Prefixes what this handler logs and reports. */
  abstract val sessionTag: String

  private val myState = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)
  val state: StateFlow<ConnectionStateKind> get() = myState

  open suspend fun handleConnectionState(state: ConnectionStateKind) {
    myState.value = state
  }

  protected fun connectionCodeOf(exitCode: Int): ConnectionCode = ConnectionCode.fromExitCode(exitCode)

  /** The user closed the dialog of the ended connection: nothing is left to handle. */
  protected fun onDialogClosed(exitCode: Int) {
    scope.cancel("Connection ended: ${connectionCodeOf(exitCode)}")
  }
}
