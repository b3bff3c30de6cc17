package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.heartbeat.socket.ConnectionSocket

internal class Heartbeat(val target: ConnectionSocket, val timestamp: Long)
