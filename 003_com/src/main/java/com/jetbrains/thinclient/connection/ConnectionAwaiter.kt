package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.model.ConnectionSettings
import com.intellij.platform.split.connection.wire.WireState
import com.intellij.platform.split.connection.wire.registry.SessionRegistry
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.backend.ClientConnection
import com.jetbrains.thinclient.backend.ConnectionInfo
import com.jetbrains.thinclient.backend.ConnectionManager
import com.jetbrains.thinclient.backend.ConnectionPeerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Brings up a thin client's connection to the host of a link. */
object ConnectionAwaiter {
  /**
   * Makes the connection to the host of [stateFlow]'s link, living for [lifetime], and has a [ConnectionManager] keep it
   * up in [coroutineScope] (following the link as it changes, told of each change of its wire); returns it once its
   * wire is first ready. The connection, named by its link, is this process's session over TCP (the transport that
   * [com.jetbrains.thinclient.backend.TransportConnector] opens), for the current client, and reaches its host
   * directly: it is not hosted.
   */
  suspend fun awaitState(lifetime: Lifetime, coroutineScope: CoroutineScope, stateFlow: StateFlow<ConnectionInfo>): ClientConnection {
    val name = stateFlow.value.uri.toString()
    val connection = ClientConnection(
      lifetime,
      ConnectionSettings(SessionRegistry.keyProvider.sessionKey, TransportType.TCP, name, false),
      ConnectionPeerHolder(name, ClientId.current),
    )
    val manager = ConnectionManager(connection)
    connection.connectionInfo.values.advise(lifetime, manager::onWireStateChanged)
    coroutineScope.launch { manager.observeConnectionInfo(stateFlow) }
    connection.connectionInfo.values.nextValue { it == WireState.Ready }
    return connection
  }
}
