package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.heartbeat.socket.ConnectionSocket
import java.util.concurrent.ConcurrentHashMap

/** Sends heartbeats and remembers the peers that no longer take them. */
internal class ChannelSession
{
    val deadPeers: MutableSet<ConnectionSocket> = ConcurrentHashMap.newKeySet()

    fun sendTo(target: ConnectionSocket)
    {
        if (!target.ping() && deadPeers.add(target)) {
            HeartbeatLogHolder.logger.warn("peer ${target.name} does not answer heartbeats")
        }
    }
}
