package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory

/** A UDP socket that talks to one TURN server and keeps the channels bound through it. */
class TurnDatagramSocketWrapper(val server: InetSocketAddress, val socket: DatagramSocket = DatagramSocket()) {
  val peersByChannel: MutableMap<Int, Peer> = ConcurrentHashMap()

  /** Sends [request] to the server and returns its answer; an error answer becomes a [TurnError]. */
  fun send(request: Message): Message {
    if (request.transactionID == null) request.transactionID = ByteArray(12).also { random.nextBytes(it) }
    val bytes = request.encode(null)
    socket.send(DatagramPacket(bytes, bytes.size, server))
    val buffer = ByteArray(1500)
    val packet = DatagramPacket(buffer, buffer.size)
    socket.receive(packet)
    val response = Message.decode(buffer, 0, packet.length)
    if (Message.isErrorResponseType(response.messageType)) throw TurnError("TURN error answer to ${request.name}")
    return response
  }

  /** Asks the server for a relayed address; returns it with the allocation's lifetime in seconds. */
  fun allocate(): Pair<TransportAddress, Int> {
    val request = MessageFactory.createAllocateRequest(17.toByte(), false)
    val response = send(request)
    val relayed = response.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute
      ?: throw TurnError("allocation answer without a relayed address")
    return relayed.getAddress(response.transactionID) to TurnAttributeCollector.getLifetime(response)
  }

  fun refresh(allocation: TurnClient.Allocation): Int =
    TurnAttributeCollector.getLifetime(send(MessageFactory.createRefreshRequest(600)))

  fun bindChannel(channelNumber: Int, peer: TransportAddress) {
    send(MessageFactory.createChannelBindRequest(channelNumber.toChar(), peer, ByteArray(12).also { random.nextBytes(it) }))
    peersByChannel[channelNumber] = Peer(channelNumber, peer, System.currentTimeMillis())
  }

  private val random = java.security.SecureRandom()

  class Peer(val channelNumber: Int, val peerAddress: InetSocketAddress, val boundAt: Long) {
    /** Channel bindings last ten minutes; they are renewed after five. */
    val isRefreshRequired: Boolean get() = System.currentTimeMillis() - boundAt > 300_000L
  }
}
