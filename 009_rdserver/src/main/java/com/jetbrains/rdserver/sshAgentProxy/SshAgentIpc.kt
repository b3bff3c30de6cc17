package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path

/** The local endpoint that ssh clients reach as their agent (SSH_AUTH_SOCK). */
interface SshAgentIpc : Closeable {
  /** One accepted client connection. */
  interface Streams : Closeable {
    val inputStream: InputStream
    val outputStream: OutputStream
  }

  val requesterProcessInfo: SshRequesterProcessInfo?

  fun getKey(): String
  fun open()
  fun isOpen(): Boolean
  fun accept(): Streams
  fun cleanup()
}

interface SshAgentIpcFactory {
  fun exists(key: String): Boolean
  fun generateKey(): String
  fun create(key: String): SshAgentIpc
}

class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  override fun generateKey(): String = Files.createTempDirectory("ssh-agent").resolve("agent.sock").toString()

  override fun create(key: String): SshAgentIpc = UnixDomainSocketAgentIpc(key)
}

private class UnixDomainSocketAgentIpc(private val key: String) : SshAgentIpc {
  private val server: ServerSocketChannel = ServerSocketChannel.open(StandardProtocolFamily.UNIX)

  // a unix socket doesn't tell the peer's process without native calls
  override val requesterProcessInfo: SshRequesterProcessInfo? get() = null

  override fun getKey(): String = key

  override fun open() {
    server.bind(UnixDomainSocketAddress.of(key))
  }

  override fun isOpen(): Boolean = server.isOpen

  override fun accept(): SshAgentIpc.Streams {
    val channel: SocketChannel = server.accept()
    return object : SshAgentIpc.Streams {
      override val inputStream: InputStream = Channels.newInputStream(channel)
      override val outputStream: OutputStream = Channels.newOutputStream(channel)
      override fun close() = channel.close()
    }
  }

  override fun close() = server.close()

  override fun cleanup() {
    Files.deleteIfExists(Path.of(key))
  }
}

/** Windows named pipes need native calls that this JVM lacks; such a forwarder can't open. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = false

  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + ProcessHandle.current().pid()

  override fun create(key: String): SshAgentIpc = throw UnsupportedOperationException("Named pipe $key")
}
