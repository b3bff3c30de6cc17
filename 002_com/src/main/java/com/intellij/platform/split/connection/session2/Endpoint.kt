package com.intellij.platform.split.connection.session2

import com.intellij.platform.split.connection.impl.heartbeat.frames.ConnectionSocket
import com.intellij.platform.split.connection.impl.heartbeat.frames.ResetFrame
import com.jetbrains.rd.util.lifetime.Lifetime

/** One end of a split connection: frames and errors from the peer go to subscribers. */
interface Endpoint {
  fun getName(): String
  fun subscribe(lifetime: Lifetime, filter: (ConnectionSocket) -> Boolean, handler: (ConnectionSocket) -> Unit)
  fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit)
  fun open()
  suspend fun receive(): ResetFrame
  fun close()
}
