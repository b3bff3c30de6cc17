package com.intellij.platform.split.connection.session2

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import kotlin.coroutines.coroutineContext

/** Connects a socket channel to [address], retrying until it connects or the coroutine is cancelled. */
internal class ConnectionClient(private val address: InetSocketAddress) {
  @Volatile
  var channel: SocketChannel? = null
    private set

  suspend fun tryConnect(pollTimeoutMs: Long, retryIntervalMs: Long) {
    while (coroutineContext.isActive) {
      val candidate = SocketChannel.open().apply { configureBlocking(false) }
      try {
        candidate.connect(address)
        val deadline = System.currentTimeMillis() + pollTimeoutMs
        while (!candidate.finishConnect() && System.currentTimeMillis() < deadline) delay(10)
        if (candidate.isConnected) {
          channel = candidate
          return
        }
      }
      catch (e: IOException) {
        ConnectionEndpointLoggerHolder.logger.debug("connect to $address failed: ${e.message}")
      }
      candidate.close()
      delay(retryIntervalMs)
    }
  }
}
