package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.impl.heartbeat.frames.ConnectionSocket

// The connection loop reaches the connection's frame reading and forwarding through these.
internal fun SplitConnection.readFrameOf(connection: SplitConnection): ConnectionSocket? = connection.readFrame()

internal suspend fun SplitConnection.sendFrameOf(connection: SplitConnection, frame: ConnectionSocket) = connection.sendFrame(frame)

internal suspend fun SplitConnection.sendErrorOf(connection: SplitConnection, error: Throwable) = connection.sendError(error)
