package com.intellij.platform.split.connection.heartbeat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow with a name for the logs. */
internal class NamedFlow<T>(val name: String, val flow: MutableSharedFlow<T>)

/** A channel with a name for the logs. */
internal class NamedChannel<T>(val name: String, val channel: Channel<T>) {
  val sendChannel: SendChannel<T> get() = channel
}
