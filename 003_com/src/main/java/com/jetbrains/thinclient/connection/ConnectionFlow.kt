package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.backend.ConnectionInfo
import com.jetbrains.thinclient.backend.TransportConnector
import com.jetbrains.thinclient.connection.event.ConnectionFailed
import com.jetbrains.thinclient.connection.event.ConnectionResult
import com.jetbrains.thinclient.connection.event.ConnectionSession
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.io.IOException

/** The connection flow for a link: reaches the host the link names and hands back the session, or why there is none. */
class ConnectionFlow {
  /** Opens the transport to the host of [arguments]' link (closed again at once): a session when it opens, else a failure. */
  suspend fun connect(arguments: ConnectionFlowArguments): ConnectionResult =
    try {
      Lifetime.using { TransportConnector.connect(it, ConnectionInfo(arguments.url), null) }
      ConnectionSession()
    }
    catch (e: IOException) {
      ConnectionFailed(e)
    }

  companion object {
    val instance: ConnectionFlow = ConnectionFlow()
  }
}
