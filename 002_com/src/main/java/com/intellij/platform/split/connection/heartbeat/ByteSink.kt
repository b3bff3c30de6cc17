package com.intellij.platform.split.connection.heartbeat

import com.intellij.platform.split.connection.impl.heartbeat.frames.ConnectionSocket

/** Takes frames to send to the peer. */
interface ByteSink {
  fun write(frame: ConnectionSocket)
}
