package com.intellij.platform.split.connection.network.quic

/** A STUN or TURN server: its kind, host and port (the kind's default port when none is given). */
data class StunTurnUrl(val protocol: Protocol, val host: String, val port: Int? = null) {
  val portNotNull: Int get() = port ?: protocol.defaultPort

  enum class Protocol(val defaultPort: Int) { STUN(3478), TURN(3478) }

  override fun toString(): String = "${protocol.name.lowercase()}:$host:$portNotNull"
}
