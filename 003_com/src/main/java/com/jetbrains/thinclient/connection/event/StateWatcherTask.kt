package com.jetbrains.thinclient.connection.event

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.ConnectionAwaiter
import com.jetbrains.thinclient.backend.ConnectionInfo
import com.jetbrains.thinclient.backend.SessionBootstrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Waits for the connection, records its fingerprint and hands the connection
 * over to the session bootstrap, which never returns.
 */
internal suspend fun ConnectionSession.watchState(
  coroutineScope: CoroutineScope,
  lifetime: Lifetime,
  stateFlow: StateFlow<ConnectionInfo>,
) {
  val connection = ConnectionAwaiter.awaitState(
    lifetime = lifetime,
    coroutineScope = coroutineScope,
    stateFlow = stateFlow,
  )
  writeFingerprint(connection.spillState.fingerprint)
  SessionBootstrap.startSession(connection, connectionBlock(connection))
}
