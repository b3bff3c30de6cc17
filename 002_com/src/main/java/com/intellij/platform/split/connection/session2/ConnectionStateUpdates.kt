package com.intellij.platform.split.connection.session2

import com.intellij.platform.split.connection.wire.ConnectionState
import com.intellij.platform.split.connection.wire.FailedState
import com.intellij.platform.split.connection.wire.ObservableProperty

/** Moves to [state] unless the connection has already ended. */
internal fun ObservableProperty.update(state: ConnectionState) {
  setIfChanged(state)
}

internal fun ObservableProperty.setFailed(state: FailedState) {
  setIfChanged(state)
}
