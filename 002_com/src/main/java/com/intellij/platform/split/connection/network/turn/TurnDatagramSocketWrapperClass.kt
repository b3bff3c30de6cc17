package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.ice4j.TransportAddress
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory

/** A UDP socket that talks to one TURN server and keeps the channels bound through it. */
class TurnDatagramSocketWrapper(val server: InetSocketAddress, val socket: DatagramSocket = DatagramSocket()) {
  val peersByChannel: MutableMap<Int, Peer> = ConcurrentHashMap()

  /** Sends [request] to the server and returns its answer; an error answer becomes a [TurnError]. */
  fun send(request: Message): Message {
    val bytes = request.encode(null)
    socket.send(DatagramPacket(bytes, bytes.size, server))
    val buffer = ByteArray(1500)
    val packet = DatagramPacket(buffer, buffer.size)
    socket.receive(packet)
    val response = Message.decode(buffer, 0, packet.length)
    if (response.messageType.code and 0x0110 == 0x0110) throw TurnError("TURN error answer to ${request.name}")
    return response
  }

  fun refresh(allocation: TurnClient.Allocation): Int =
    TurnAttributeCollector.getLifetime(send(MessageFactory.createRefreshRequest(600)))

  fun bindChannel(channelNumber: Int, peer: TransportAddress) {
    send(MessageFactory.createChannelBindRequest(channelNumber.toChar(), peer, ByteArray(12).also { java.util.Random().nextBytes(it) }))
    peersByChannel[channelNumber] = Peer(channelNumber, peer, System.currentTimeMillis())
  }

  class Peer(val channelNumber: Int, val peerAddress: InetSocketAddress, val boundAt: Long) {
    /** Channel bindings last ten minutes; they are renewed after five. */
    val isRefreshRequired: Boolean get() = System.currentTimeMillis() - boundAt > 300_000L
  }
}
