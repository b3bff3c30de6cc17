package com.intellij.platform.split.connection.network

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress

/** A UDP socket shared by several users, each taking the datagrams of the peer it advises on. */
interface IDatagramSocketWrapper {
  val localAddress: InetSocketAddress?
  fun send(bytes: ByteArray, address: InetSocketAddress)
  /** Hands [handler] each datagram that comes from [address] while [lifetime] is alive. */
  fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit)
  /** Hands [handler] each datagram, with its sender, that no address-specific handler takes while [lifetime] is alive. */
  fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit)
}
