package com.intellij.cwm.transport

import com.jetbrains.codeWithMe.W.D
import com.jetbrains.codeWithMe.W.W1
import com.jetbrains.codeWithMe.W.WZ
import com.jetbrains.codeWithMe.W.Wg
import com.jetbrains.codeWithMe.W.Wm
import com.jetbrains.codeWithMe.W.Wp

/** What a client tells the session server, and asks of it. */
interface ClientConnector {
  fun connect(transport: W1, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)
  fun disconnect(transport: W1, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                 disconnectedClientMoniker: String?, disconnectedUserSubject: String?)
  fun sendRequest(request: WZ): Wm
  fun sendSessionRequest(request: D): Wp
  fun refresh()
  fun exchangeOneTimeToken(oneTimeToken: String): Wg
}

/** Where the session server is. */
interface ConnectionConfig {
  fun serverUri(): String
}

/** A source the RPC calls may go to. */
interface RpcSource

/** A source reached through a remote server, which can exchange one-time tokens. */
interface RemoteSource

/** The credentials of the session the calls are made for. */
interface SessionCredentials {
  fun clientConnectionKey(): String
  fun sessionToken(): String
}

/** The server has no such endpoint or session. */
class NotFoundRpcException(message: String, cause: Throwable?) : java.io.IOException(message, cause)
