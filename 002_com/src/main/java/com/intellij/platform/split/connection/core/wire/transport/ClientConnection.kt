package com.intellij.platform.split.connection.core.wire.transport

import kotlin.time.Duration

/** The transport connection under a client's wire, with the delay it adds to its pings. */
interface ClientConnection {
  val pingDelayHolder: PingDelayHolder
}

/** The delay a transport waits before it answers a ping, to try the connection under latency. */
class PingDelayHolder {
  @Volatile
  var delay: Duration = Duration.ZERO
    private set

  fun setDelay(value: Duration) {
    delay = value
  }
}
