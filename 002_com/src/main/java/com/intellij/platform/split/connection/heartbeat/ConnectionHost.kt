package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.heartbeat.socket.ConnectionSocket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** Holds the peers to keep alive and queues their heartbeats, each due [delay] ms after it was queued. */
internal class ConnectionHost(val peers: List<ConnectionSocket>, override var delay: Long) : DelaySource
{
    private val queue = Channel<Heartbeat>(Channel.UNLIMITED)

    fun heartbeats(): ReceiveChannel<Heartbeat> = queue

    fun schedule(target: ConnectionSocket) = queue.trySend(Heartbeat(target, System.currentTimeMillis()))

    fun close() = queue.close()

    suspend fun awaitDelay(timestamp: Long)
    {
        kotlinx.coroutines.delay(timestamp + delay - System.currentTimeMillis())
    }
}
