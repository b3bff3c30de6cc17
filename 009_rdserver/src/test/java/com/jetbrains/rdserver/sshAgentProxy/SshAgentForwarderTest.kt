package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.SocketChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.IOException
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class SshAgentForwarderTest {
  private val remoteAgent = object : SshAgentConnection {
    override fun requestIdentities(arg: RequestIdentitiesArg) = listOf("key".toByteArray() to "me@host".toByteArray())
    override fun sign(arg: SignRequestArg): SignRequestResult = SuccessSignRequestResult(arg.dataToSign.reversedArray())
  }

  @Test
  fun `local agent socket answers identities and signs through the remote agent, and failure for extensions`() {
    val lifetime = LifetimeDefinition()
    val forwarder = SshAgentForwarder(lifetime, remoteAgent, null)
    runBlocking { forwarder.start() }
    SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
      channel.connect(UnixDomainSocketAddress.of(forwarder.ipcKey))
      val out = DataOutputStream(Channels.newOutputStream(channel))
      val input = DataInputStream(Channels.newInputStream(channel))

      out.writeInt(1); out.writeByte(11)
      input.readInt()
      assertEquals(12, input.readByte().toInt())
      assertEquals(1, input.readInt())
      assertEquals("key", String(input.readNBytes(input.readInt())))
      assertEquals("me@host", String(input.readNBytes(input.readInt())))

      out.writeInt(1 + 4 + 3 + 4 + 3 + 4); out.writeByte(13)
      out.writeInt(3); out.write("key".toByteArray()); out.writeInt(3); out.write("abc".toByteArray()); out.writeInt(0)
      input.readInt()
      assertEquals(14, input.readByte().toInt())
      assertArrayEquals("cba".toByteArray(), input.readNBytes(input.readInt()))

      out.writeInt(1 + 2 + 3); out.writeByte(27); out.writeUTF("ext")
      assertEquals(1, input.readInt())
      assertEquals(5, input.readByte().toInt())
    }
    lifetime.terminate()
    forwarder.waitFor(5000)
    assertFalse(forwarder.isAlive())
  }

  @Test
  fun `remote agent failures answer no identities and a signing failure`() {
    val failing = object : SshAgentConnection {
      override fun requestIdentities(arg: RequestIdentitiesArg): List<Pair<ByteArray, ByteArray>> = error("agent gone")
      override fun sign(arg: SignRequestArg): SignRequestResult = FailureSignRequestResult()
    }
    val lifetime = LifetimeDefinition()
    val forwarder = SshAgentForwarder(lifetime, failing, null)
    runBlocking { forwarder.start() }
    SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
      channel.connect(UnixDomainSocketAddress.of(forwarder.ipcKey))
      val out = DataOutputStream(Channels.newOutputStream(channel))
      val input = DataInputStream(Channels.newInputStream(channel))
      out.writeInt(1); out.writeByte(11)
      assertEquals(5, input.readInt())
      assertEquals(12, input.readByte().toInt())
      assertEquals(0, input.readInt())
      out.writeInt(1 + 4 + 1 + 4 + 1 + 4); out.writeByte(13)
      out.writeInt(1); out.writeByte(1); out.writeInt(1); out.writeByte(2); out.writeInt(0)
      assertEquals(1, input.readInt())
      assertEquals(5, input.readByte().toInt())
    }
    lifetime.terminate()
  }

  @Test
  fun `a local agent socket that cannot be opened fails the start`() {
    val unbindable = Files.createTempDirectory("agent").resolve("missing").resolve("agent.sock").toString()
    val forwarder = SshAgentForwarder(LifetimeDefinition(), remoteAgent, unbindable)
    assertThrows(IOException::class.java) { runBlocking { withTimeout(5000) { forwarder.start() } } }
  }
}
