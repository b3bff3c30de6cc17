package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Runs against the TURN server that .ci/run starts on loopback (port from TURN_PORT, default 3478). */
class TurnClientTest {
  private val server = InetSocketAddress("127.0.0.1", System.getenv("TURN_PORT")?.toInt() ?: 3478)

  @Test
  fun `allocates, permits a peer, binds a channel and refreshes against the server`() {
    runBlocking {
    val socket = TurnDatagramSocketWrapper(server).apply { socket.soTimeout = 3000 }
    val client = TurnClient(socket)
    val lifetime = LifetimeDefinition()
    val allocation = client.allocate(lifetime)
    assertEquals("127.0.0.1", allocation.relayedAddress.hostString)
    assertTrue(!allocation.isRefreshRequired)

    val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)
    assertThrows(TurnError::class.java) { client.channelBind(0x4000, peer) }
    val permission = CreatePermissionRequest(peer, ByteArray(12) { it.toByte() })
    val answer = socket.send(permission.request)
    createPermissionContinuation(client, permission)(answer)
    client.channelBind(0x4000, peer)
    // channel numbers below 0x4000 are invalid: the server's error answer becomes a TurnError
    assertThrows(TurnError::class.java) { client.channelBind(0x1000, peer) }
    assertNotNull(socket.peersByChannel[0x4000])

    allocation.expiresAt = 0
    assertTrue(allocation.isRefreshRequired)
    client.refreshAllocation()
    assertTrue(!allocation.isRefreshRequired)
    lifetime.terminate()
    }
  }
}
