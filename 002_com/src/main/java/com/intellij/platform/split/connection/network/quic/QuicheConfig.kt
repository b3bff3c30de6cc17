package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Pointer
import java.time.Duration

/** A quiche client configuration; [getPointer] is the native `quiche_config`. */
internal class QuicheConfig {
  private val config: Pointer = Quiche.library.quiche_config_new(Quiche.PROTOCOL_VERSION)

  fun getPointer(): Pointer = config

  /** The idle timeout, and flow-control windows that let bidirectional streams carry data both ways. */
  fun setCommonSensibleOptions(idleTimeout: Duration) {
    with(Quiche.library) {
      quiche_config_set_max_idle_timeout(config, idleTimeout.toMillis())
      quiche_config_set_initial_max_data(config, 10_000_000)
      quiche_config_set_initial_max_stream_data_bidi_local(config, 1_000_000)
      quiche_config_set_initial_max_stream_data_bidi_remote(config, 1_000_000)
      quiche_config_set_initial_max_streams_bidi(config, 100)
    }
  }

  /** Offers [protocols] in ALPN wire form: each name after a byte that holds its length. */
  fun setSupportedProtocols(vararg protocols: String) {
    val wire = protocols.flatMap { val name = it.toByteArray(); listOf(name.size.toByte()) + name.toList() }.toByteArray()
    val result = Quiche.library.quiche_config_set_application_protos(config, wire, QuicheCommon.toNativeSize(wire.size))
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos", result.toLong())
  }
}
