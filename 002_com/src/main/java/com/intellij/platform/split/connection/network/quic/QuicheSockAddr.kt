package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.net.InetSocketAddress

/** An address as a native Linux `sockaddr_in` or `sockaddr_in6`: host-order family, network-order port, address. */
internal class QuicheSockAddr(address: InetSocketAddress) {
  private val ip = address.address.address

  val nativeSize: Int = if (ip.size == 4) 16 else 28

  val quicheSockAddr: Pointer = Memory(nativeSize.toLong()).apply {
    clear()
    setShort(0, (if (ip.size == 4) 2 else 10).toShort())
    setByte(2, (address.port shr 8).toByte())
    setByte(3, address.port.toByte())
    write(if (ip.size == 4) 4L else 8L, ip, 0, ip.size)
  }

  fun size(): Int = nativeSize
}

internal val InetSocketAddress.quicheSockAddr: QuicheSockAddr get() = QuicheSockAddr(this)
