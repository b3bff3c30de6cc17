package com.intellij.platform.split.connection.session2

import com.intellij.platform.split.connection.wire.Closed
import kotlinx.coroutines.CoroutineScope

// Runs the connect loop and marks the connection closed once it ends, also on failure.
internal class ShutdownLambda(private val connection: SocketConnection) {
  suspend operator fun invoke(scope: CoroutineScope) {
    try {
      connection.connectLoop()
    } finally {
      connection.connected.update(Closed)
    }
  }
}
