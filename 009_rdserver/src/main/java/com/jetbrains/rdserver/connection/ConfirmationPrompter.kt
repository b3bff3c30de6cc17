package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.W.X
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.approval.ConnectionGate
import com.jetbrains.rdserver.approval.ConnectionState
import java.util.concurrent.CompletableFuture

/** Asks the host whether a guest may join, and takes the connections that were let in. */
internal interface ConfirmationPrompter {
  /** Completes [state] with the host's answer for [connectionId] (at once where no question is needed). */
  fun askForConfirmationIfNeeded(connectionId: String, connectionInfo: ConnectionInfo, wire: X, state: CompletableFuture<ConnectionState>)

  fun onGateClosed(gate: ConnectionGate)

  fun acceptConnection(lifetime: Lifetime, protocol: IProtocol, scheduler: EdtScheduler, accept: Boolean)
}
