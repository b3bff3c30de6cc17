package com.intellij.platform.split.connection.W

import com.intellij.platform.split.connection.wire.ConnectedState
import com.intellij.platform.split.connection.wire.ConnectionState
import com.intellij.platform.split.connection.wire.ConnectionStatus
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Property

/** The state of a guest's connection, as the gate watches it. */
typealias m = ConnectionState

/** Not connected yet. */
object A {
  @JvmField
  val q: m = ConnectionStatus
}

/** Connected. */
object E {
  @JvmField
  val q: m = ConnectedState
}

/** What the gate answers a guest's wire. */
enum class y { DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, ACCEPTED, PASSWORD_REQUIRED }

/** A guest's incoming wire; [W] is its connection, null until one is open. */
class X(private val connection: WireConnection?) {
  fun W(): WireConnection? = connection
}

/** A wire's connection: its [state], and the authentication its peer presented ([W]). */
class WireConnection(val name: String, private val authentication: WireAuthentication?) : ISource<m> {
  val state = Property<m>(ConnectionStatus)

  fun W(): WireAuthentication? = authentication

  override fun advise(lifetime: Lifetime, handler: (m) -> Unit) = state.advise(lifetime, handler)

  override fun toString(): String = name
}

/** [S]: whether the peer's credentials were verified. */
class WireAuthentication(private val verified: Boolean) {
  fun S(): Boolean = verified
}
