package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.heartbeat.socket.ConnectionSocket
import java.nio.ByteBuffer
import java.nio.channels.Pipe
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HeartbeatTest {
  @Test
  fun `heartbeats reach a live peer and a closed peer is found dead`() = runBlocking {
    val live = Pipe.open()
    val gone = Pipe.open().also { it.sink().close() }
    val liveSocket = ConnectionSocket("live", live.sink())
    val goneSocket = ConnectionSocket("gone", gone.sink())
    val host = ConnectionHost(listOf(liveSocket, goneSocket), 20)
    val session = ChannelSession()
    SpinGuard(host, session).run(this)
    delay(150)
    host.close()
    coroutineContext.cancelChildren()

    val received = ByteBuffer.allocate(64)
    live.source().configureBlocking(false)
    live.source().read(received)
    assertTrue(received.position() >= 2, "heartbeats sent: ${received.position()}")
    assertEquals(ConnectionSocket.HEARTBEAT, received.get(0))
    assertEquals(setOf(goneSocket), session.deadPeers)
  }
}
