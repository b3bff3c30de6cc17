package com.intellij.platform.split.connection.heartbeat.socket

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

/** One peer's channel that heartbeats are written to. */
class ConnectionSocket(val name: String, private val channel: WritableByteChannel) {
  /** Writes one heartbeat byte; false when the peer's channel is gone. */
  fun ping(): Boolean = try {
    channel.isOpen && channel.write(ByteBuffer.wrap(byteArrayOf(HEARTBEAT))) == 1
  } catch (_: IOException) {
    false
  }

  override fun toString(): String = name

  companion object {
    const val HEARTBEAT: Byte = 0x48
  }
}
