package com.intellij.platform.split.connection.wire.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.wire.channel.session.ConnectionPeer
import java.util.UUID

/** What registering a peer came to. */
sealed interface Registration

/** The peer now stands for its client. */
object Accepted : Registration

/** A live peer of another session stands for the client. */
object Rejected : Registration

/** The peers that stand for clients: one a client, each with the key of the session it belongs to. */
object SessionRegistry {
  val keyProvider: SessionKeyProvider = SessionKeyProvider()

  private val peers = HashMap<ClientId, Pair<String, ConnectionPeer>>()

  /**
   * Registers [peer] for [clientId] in the session of [sessionKey]. Accepted when the client has no live peer or one of
   * the same session, which it replaces; rejected when a live peer of another session stands for it; null when [peer]'s
   * connection is closed already.
   */
  fun register(clientId: ClientId, sessionKey: String, peer: ConnectionPeer): Registration? = synchronized(peers) {
    if (peer.connection.isClosed) return null
    val (key, current) = peers[clientId] ?: (sessionKey to peer)
    if (key != sessionKey && !current.connection.isClosed) return Rejected
    peers[clientId] = sessionKey to peer
    Accepted
  }
}

/** The key of this process's session, made once. */
class SessionKeyProvider {
  val sessionKey: String = UUID.randomUUID().toString()
}
