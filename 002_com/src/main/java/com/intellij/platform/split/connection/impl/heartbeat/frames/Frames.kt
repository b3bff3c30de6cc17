package com.intellij.platform.split.connection.impl.heartbeat.frames

import java.nio.ByteBuffer

/** A frame of the split connection: a type byte and a sequence number. */
abstract class ConnectionSocket(val sequence: Long) {
  protected abstract val type: Byte

  fun toBuffer(): ByteBuffer = ByteBuffer.allocate(9).put(type).putLong(sequence).flip()

  override fun toString(): String = "${javaClass.simpleName}($sequence)"
}

/** Acknowledges the frame with the same sequence number. */
class AckFrame(sequence: Long) : ConnectionSocket(sequence) {
  override val type: Byte get() = FrameFactory.ACK
}

/** Asks the peer to start over from the given sequence number. */
class ResetFrame(sequence: Long) : ConnectionSocket(sequence) {
  override val type: Byte get() = FrameFactory.RESET
}

class FrameMismatchException(expected: Class<*>, actual: ConnectionSocket) :
  Exception("expected ${expected.simpleName}, got $actual")

object FrameFactory {
  const val ACK: Byte = 1
  const val RESET: Byte = 2

  fun read(payload: ByteBuffer): ConnectionSocket {
    val type = payload.get()
    val sequence = payload.long
    return when (type) {
      ACK -> AckFrame(sequence)
      RESET -> ResetFrame(sequence)
      else -> throw IllegalArgumentException("unknown frame type $type")
    }
  }
}
