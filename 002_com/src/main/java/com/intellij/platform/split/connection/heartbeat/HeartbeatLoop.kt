package com.intellij.platform.split.connection.heartbeat

import kotlinx.coroutines.channels.consume

internal class HeartbeatLoop(private val host: ConnectionHost, private val session: ChannelSession)
{
    suspend fun run()
    {
        host.heartbeats().consume {
            for (current in this) { coHeartbeat(current, session) }
        }
    }

    // Waits for the heartbeat's delay, then sends it to its target.
    private suspend fun coHeartbeat(current: Heartbeat, session: ChannelSession)
    {
        host.awaitDelay(current.timestamp)
        session.sendTo(current.target)
    }
}
