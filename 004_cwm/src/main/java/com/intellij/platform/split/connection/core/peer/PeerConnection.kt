package com.intellij.platform.split.connection.core.peer

import com.intellij.platform.split.connection.core.ClientConnection

/** A connection to a peer that introduced itself in a handshake. */
interface PeerConnection : ClientConnection {
  fun handshake(): Handshake?
}

/** What the peer sent when the connection opened. */
class Handshake(private val clientInfo: Any?) {
  fun clientInfo(): Any? = clientInfo
}
