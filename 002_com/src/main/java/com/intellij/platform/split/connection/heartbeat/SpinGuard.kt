package com.intellij.platform.split.connection.heartbeat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpinGuard(private val host: ConnectionHost, private val session: ChannelSession)
{
    suspend fun run(scope: CoroutineScope)
    {
        scope.launch { HeartbeatLoop(host, session).run() }
        scope.launch { PingTask(host).run() }
    }
}
