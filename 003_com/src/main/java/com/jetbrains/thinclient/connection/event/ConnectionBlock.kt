package com.jetbrains.thinclient.connection.event

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.backend.ClientConnection
import com.jetbrains.thinclient.connection.service.ConnectionStates
import com.jetbrains.thinclient.link.LinkConnectionLoop
import kotlinx.coroutines.CoroutineScope

/** Records the [fingerprint] of the host's certificate in the log. */
internal fun writeFingerprint(fingerprint: String) {
  LinkConnectionLoop.logger.info("Host certificate fingerprint (SHA-256): $fingerprint")
}

/** What the client's session runs once [connection] is up: the client's connection state turns connected. */
internal fun connectionBlock(connection: ClientConnection): suspend CoroutineScope.() -> Unit = {
  ConnectionStates.instance.setState(ConnectionStateKind.Connected)
}
