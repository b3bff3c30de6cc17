package com.jetbrains.thinclient.backend

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.model.ConnectionSettings
import com.intellij.platform.split.connection.model.ProductInfo
import com.intellij.platform.split.connection.wire.WireState
import com.intellij.platform.split.connection.wire.channel.session.ConnectionPeer
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.security.MessageDigest
import java.security.cert.X509Certificate

/**
 * A thin client's connection to its host, for as long as [lifetime] lives: the settings it was made with ([info]),
 * the peer it runs over now ([connectionInfo]), its pings, what the host told of itself ([spillState]) and the rd
 * protocol the host's models are reached over.
 */
class ClientConnection(
  val lifetime: Lifetime,
  val info: ConnectionSettings,
  val connectionInfo: ConnectionPeerHolder,
) {
  val pingTracker: PingTracker = PingTracker()
  val spillState: HostState = HostState()
  private val protocol: IProtocol = Protocol()

  fun productInfo(): ProductInfo = spillState.productInfo

  fun protocol(): IProtocol = protocol

  fun certificate(): X509Certificate = spillState.certificate
}

/**
 * What a host tells its client of itself: the [productInfo] it runs and the [certificate] it presents, whose SHA-256
 * [fingerprint] (in hex) the client records. Nothing in the first commit tells it: each is unset until set.
 */
class HostState {
  lateinit var productInfo: ProductInfo
  lateinit var certificate: X509Certificate

  val fingerprint: String
    get() = MessageDigest.getInstance("SHA-256").digest(certificate.encoded).joinToString("") { "%02x".format(it) }
}

/** Holds the peer a client's connection runs over; [values] are the states of its wire, disconnected while none is held. */
class ConnectionPeerHolder(val connectionName: String, val clientId: ClientId) {
  private val state = Property<WireState>(WireState.Disconnected)
  private var peerLifetime: LifetimeDefinition? = null

  val values: IPropertyView<WireState> get() = state

  /** Holds [peer]: [values] follow its wire from now on. */
  fun set(peer: ConnectionPeer) {
    val lifetime = LifetimeDefinition()
    synchronized(this) {
      peerLifetime?.terminate()
      peerLifetime = lifetime
    }
    peer.state.advise(lifetime) { state.set(it) }
  }

  /** Lets the held peer go: [values] stop following it and turn disconnected. */
  fun release() {
    synchronized(this) {
      peerLifetime?.terminate()
      peerLifetime = null
    }
    state.set(WireState.Disconnected)
  }
}

/** The pings of a connection in milliseconds, straight over the wire and through the host's UI thread; -1 before the first. */
class PingTracker {
  val pingDirect: IProperty<Int> = Property(-1)
  val pingUiThread: IProperty<Int> = Property(-1)
}
