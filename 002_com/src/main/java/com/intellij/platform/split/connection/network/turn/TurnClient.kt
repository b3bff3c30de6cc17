package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.ice4j.TransportAddress

/**
 * Client side of a TURN allocation: the relayed address with its lifetime, the peers it may reach and
 * the channels bound to them.
 */
class TurnClient(val socket: TurnDatagramSocketWrapper) {
  val isKeepAliveThreadRunning = AtomicBoolean(false)

  private val allocation = AtomicReference<Allocation?>(null)

  /** Peers the server has granted a permission for. */
  val permittedPeers: MutableSet<TransportAddress> = ConcurrentHashMap.newKeySet()

  fun getActiveAllocationOrNull(): Allocation? = allocation.get()

  /** Allocates a relayed address on the server, kept as long as [lifetime] lives. */
  fun allocate(lifetime: Lifetime): Allocation {
    val (relayedAddress, lifetimeSeconds) = socket.allocate()
    return Allocation(relayedAddress, lifetime, expiry(lifetimeSeconds)).also { allocation.set(it) }
  }

  /** A lifetime of 0 (the answer to a refresh that deletes the allocation) ends the allocation. */
  fun updateAllocationLifetime(lifetimeSeconds: Int) {
    if (lifetimeSeconds == 0) allocation.set(null)
    else allocation.get()?.expiresAt = expiry(lifetimeSeconds)
  }

  fun updatePeerPermissions(peer: TransportAddress) {
    permittedPeers.add(peer)
  }

  fun refreshAllocation() {
    val current = allocation.get() ?: throw TurnError("no allocation to refresh")
    updateAllocationLifetime(socket.refresh(current))
  }

  fun channelBind(channelNumber: Int, peer: TransportAddress) {
    if (peer !in permittedPeers) throw TurnError("no permission for peer $peer")
    socket.bindChannel(channelNumber, peer)
  }

  class Allocation(val relayedAddress: TransportAddress, val lifetime: Lifetime, @Volatile var expiresAt: Long) {
    /** An allocation is refreshed once less than a minute of it is left. */
    val isRefreshRequired: Boolean get() = expiresAt - System.currentTimeMillis() < REFRESH_MARGIN_MS
  }

  companion object {
    val logger: Logger = Logger.getInstance(TurnClient::class.java)
    const val REFRESH_MARGIN_MS = 60_000L

    private fun expiry(lifetimeSeconds: Int) = System.currentTimeMillis() + lifetimeSeconds * 1000L
  }
}
