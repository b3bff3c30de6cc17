package com.jetbrains.thinclient.backend

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.settings.timeouts.TimeoutSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import com.intellij.platform.split.connection.d.d.W.W as ConnectTimeouts

/** Opens the transport of a connection to the host its settings name. */
object TransportConnector {
  /**
   * Connects a socket to the host and port of [settings]' URI, through [proxy] where one is given, within the
   * connect timeout in force; the socket is closed when [lifetime] ends.
   */
  suspend fun connect(lifetime: Lifetime, settings: ConnectionInfo, proxy: Proxy?): TransportConnection = withContext(Dispatchers.IO) {
    val uri = settings.uri
    if (uri.host == null || uri.port < 0) throw IOException("$uri names no host and port")
    val socket = Socket(proxy ?: Proxy.NO_PROXY)
    lifetime.onTermination { socket.close() }
    socket.connect(InetSocketAddress(uri.host, uri.port), ConnectTimeouts.N().d().toInt())
    if (!lifetime.isAlive) throw IOException("The connection to $uri ended while it opened")
    TransportConnection(listOf(socket))
  }
}

/** The links a transport connection runs over. */
class TransportConnection(val transportLinks: List<Socket>)

/**
 * Probes the host of [settings] while a reconnect runs: tries its transport every retry delay until one opens (it is
 * closed again at once), then logs that the host answers. Ends with [scope].
 */
internal suspend fun ProbeCoroutine(settings: ConnectionInfo, scope: CoroutineScope) {
  while (scope.isActive) {
    try {
      Lifetime.using { TransportConnector.connect(it, settings, null) }
      ConnectionManager.logger.info("${settings.uri} answers")
      return
    }
    catch (e: IOException) {
      delay(TimeoutSettings.instance.retryDelay().value())
    }
  }
}
