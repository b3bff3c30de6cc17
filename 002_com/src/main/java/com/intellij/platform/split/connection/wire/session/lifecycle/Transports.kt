package com.intellij.platform.split.connection.wire.session.lifecycle

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.wire.protocol.heartbeat.ConnectionSocket
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal object LogHolder {
  val logger: Logger = Logger.getInstance(ReceiveContinuation::class.java)
}

/** The live end of one transport: probed with [receive], dropped with [disconnect]. */
interface TransportHandle {
  suspend fun receive(): Any
  fun disconnect(socket: ConnectionSocket)
}

/** A transport that came up, with its handle and the frame it is disconnected with. */
class TransportInfo(val name: String, val handle: TransportHandle, private val frame: ByteArray) {
  fun getFrame(): ByteArray = frame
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
