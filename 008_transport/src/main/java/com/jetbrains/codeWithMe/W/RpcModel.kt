package com.jetbrains.codeWithMe.W

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The bodies the session server's RPC exchanges, as JSON. */
object W5 {
  private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

  @JvmStatic
  fun d(): Json = json
}

/** The transport a client is connected over. */
@Serializable
enum class W1 { TCP, WEB_SOCKET, QUIC, TURN }

/** An optional string value. */
@Serializable
data class I(val value: String)

/** Connect: a guest connected to the session of [clientConnectionKey]. */
@Serializable
data class H(val clientConnectionKey: String, val sessionToken: String, val transport: W1, val connectionClientId: String,
             val connectedClientMoniker: I? = null, val connectedUserSubject: I? = null)

/** Disconnect: a guest left after [connectionTimeMs], for [disconnectReason]. */
@Serializable
data class Q(val clientConnectionKey: String, val sessionToken: String, val transport: W1, val connectionTimeMs: Long,
             val disconnectReason: String, val connectionClientId: String, val disconnectedClientMoniker: I? = null,
             val disconnectedUserSubject: I? = null)

/** Connect, for servers without session credentials. */
@Serializable
data class c(val transport: W1, val connectionClientId: String)

/** Disconnect, for servers without session credentials. */
@Serializable
data class WE(val transport: W1, val connectionTimeMs: Long, val disconnectReason: String, val connectionClientId: String)

/** Refresh: keeps the session of [clientConnectionKey] alive. */
@Serializable
data class q(val clientConnectionKey: String, val sessionToken: String)

/** A request relayed through the server to [target], and its answer. */
@Serializable
data class WZ(val target: String, val payload: String)

@Serializable
data class Wm(val payload: String)

/** A session request: asks for the session of [sessionId]; the answer tells its state. */
@Serializable
data class D(val sessionId: String)

@Serializable
data class Wp(val sessionId: String, val state: String)

/** The tokens a one-time token was exchanged for. */
@Serializable
data class Wg(val clientConnectionKey: String, val sessionToken: String)
