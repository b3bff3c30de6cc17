package com.intellij.platform.split.connection.wire.protocol.heartbeat

/** A frame a transport handle is disconnected with. */
class ConnectionSocket(val frame: ByteArray)

/** A transport's answer to the liveness probe. */
class SendContinuation(private val alive: Boolean) {
  fun isAlive(): Boolean = alive
}

object FrameFactory {
  fun create(frame: ByteArray): Any = ConnectionSocket(frame)
}
