package com.intellij.platform.split.connection.session

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.core.wire.transport.ClientConnection
import com.intellij.platform.split.connection.wire.ConnectionState
import com.intellij.platform.split.connection.wire.session.lifecycle.TransportInfo
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A client as the session registry keeps it: its wire and when it was last seen (epoch ms; null once expired). */
class ClientEntry(val wire: ClientWire) {
  @Volatile
  var lastSeen: Long? = null
}

/** A client's wire with the session it lives in; closing it ends the session. */
class ClientWire(val wire: Wire, val session: LifetimeDefinition) {
  /** Ends the session of the entry the registry removed. */
  fun close(removed: ClientEntry?) {
    session.terminate()
  }
}

/** The wire a client is connected over: whether it is connected, its state and transport. */
interface Wire {
  val connected: IPropertyView<Boolean>

  val stateProperty: IPropertyView<ConnectionState>

  val transportInfo: TransportInfo?

  fun connection(): ClientConnection?

  fun getName(): String

  fun wireName(): String

  fun id(): ClientId

  fun sizeBytes(): Long
}
