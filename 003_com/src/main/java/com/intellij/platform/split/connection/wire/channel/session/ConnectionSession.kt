package com.intellij.platform.split.connection.wire.channel.session

import com.intellij.platform.split.connection.wire.WireState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.io.IOException
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/** A wire session over the transport links [attach]ed to it, which are closed when [lifetime] ends; [start] brings up its peer. */
class ConnectionSession(private val lifetime: Lifetime) {
  private val links = CopyOnWriteArrayList<Socket>()

  fun attach(transportLinks: List<Socket>) {
    links.addAll(transportLinks)
    lifetime.onTermination { transportLinks.forEach { it.close() } }
  }

  /** The peer at the other end of the first link; its wire is ready until [lifetime] ends, then closed. */
  fun start(lifetime: Lifetime): ConnectionPeer {
    val link = links.firstOrNull() ?: throw IOException("No transport link is attached")
    val peer = ConnectionPeer(link.remoteSocketAddress.toString(), link)
    lifetime.onTermination { peer.close() }
    return peer
  }
}

/** The other end of a wire session: its [name], the [connection] to it and the [state] of its wire. */
class ConnectionPeer(val name: String, val connection: Socket) {
  private val wireState = Property<WireState>(WireState.Ready)

  val state: IPropertyView<WireState> get() = wireState

  internal fun close() {
    connection.close()
    wireState.set(WireState.Closed)
  }
}
