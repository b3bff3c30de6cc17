package com.intellij.platform.split.connection.wire.session.lifecycle

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.wire.protocol.heartbeat.ConnectionSocket
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal object LogHolder {
  val logger: Logger = Logger.getInstance(ReceiveContinuation::class.java)
}

/** The live end of one transport: probed with [receive], dropped with [disconnect], closed with [close]. */
interface TransportHandle : AutoCloseable {
  suspend fun receive(): Any
  fun disconnect(socket: ConnectionSocket)
}

/** A transport that came up, with its handle and the frame it is disconnected with. */
class TransportInfo(val name: String, val handle: TransportHandle, private val frame: ByteArray) {
  /** The connect attempt that brought this transport up; -1 before one has. */
  var attempt: Int = -1
    private set
  /** The ping delay of this transport, where it has one. */
  var pingDelayHolder: com.intellij.platform.split.connection.core.wire.transport.PingDelayHolder? = null
  fun getFrame(): ByteArray = frame
  fun markAttempt(attempt: Int) { this.attempt = attempt }
  fun transport(): TransportHandle = handle
}

/** Creates transports of one [type]; each lives within the definition it is given. */
interface TransportCreator {
  val type: TransportType
  val name: String
  suspend fun create(definition: LifetimeDefinition): TransportInfo
}

/** Holds the transport creators and connects through the first that comes up. */
interface TransportRegistry {
  fun getCreators(): List<TransportCreator>
  fun addCreator(creator: TransportCreator)
  fun addCreators(creators: List<TransportCreator>)
  fun findCreators(transportType: TransportType): List<TransportCreator>
  suspend fun connect(connectLifetime: Lifetime): TransportInfo
}

/** Probes a transport that came up on [continuation]; true when it answers alive. */
internal suspend fun connectTransport(continuation: ReceiveContinuation, logPrefix: String?, info: TransportInfo): Boolean =
  continuation.isTransportAlive(logPrefix, info)

/** Drops a transport from [continuation]. */
internal fun disconnectTransport(continuation: ReceiveContinuation, logPrefix: String?, info: TransportInfo) =
  continuation.logAndUnregister(logPrefix, info)
