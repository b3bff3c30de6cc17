package com.intellij.platform.split.connection.state

import com.intellij.platform.split.connection.wire.Closed
import com.intellij.platform.split.connection.wire.ConnectionState
import com.intellij.platform.split.connection.wire.ConnectionStatus
import com.intellij.platform.split.connection.wire.ConnectionSupervisor
import com.intellij.platform.split.connection.wire.DisconnectedState
import com.intellij.platform.split.connection.wire.FailedState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
fun mapWireState(wireState: ConnectionState): ConnectionStateKind = when (wireState) {
  is ConnectionStatus -> ConnectionStateKind.NotConnected
  is DisconnectedState -> ConnectionStateKind.Connected
  is Closed -> ConnectionStateKind.Closed
  is FailedState -> ConnectionStateKind.Faulted(wireState.errorMessage)
  is ConnectionSupervisor -> ConnectionStateKind.Declined(wireState.reason)
}
