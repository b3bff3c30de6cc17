package com.intellij.platform.split.connection.heartbeat

import kotlinx.coroutines.delay

/** Queues a heartbeat for every peer of the host once per delay until the host closes. */
internal class PingTask(private val host: ConnectionHost)
{
    suspend fun run()
    {
        while (host.peers.all { host.schedule(it).isSuccess }) { delay(host.delay) }
    }
}
