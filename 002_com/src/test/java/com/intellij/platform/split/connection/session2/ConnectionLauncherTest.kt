package com.intellij.platform.split.connection.session2

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionLauncherTest {
  @Test
  fun `launcher retries until the peer listens, then connects`() {
    runBlocking {
      val port = ServerSocket(0).use { it.localPort }
      val client = ConnectionClient(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
      val job = ConnectionLauncher(client, 200, 50)(this)
      Thread.sleep(150)
      ServerSocket(port, 1, InetAddress.getLoopbackAddress()).use { server ->
        withTimeout(5000) { job.join() }
        assertTrue(client.channel!!.isConnected)
        server.accept().close()
      }
    }
  }
}
