package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.wire.ObservableProperty
import java.util.concurrent.BlockingDeque

/** A byte stream to a peer over QUIC: the chunks received and to send, and the queue that wakes its worker. */
internal abstract class QuicStreamTransport {
  abstract fun getName(): String
  abstract fun getReceivedQueue(): BlockingDeque<ByteArray>
  abstract fun getToSendQueue(): BlockingDeque<ByteArray>
  abstract fun getWakeupQueue(): BlockingDeque<Boolean>
  abstract val connected: ObservableProperty
}
