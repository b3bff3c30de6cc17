package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException

/** Conversions and error checks around the quiche C calls; quiche's errors are -1 (done) down to -20. */
internal object QuicheCommon {
  private val errorNames = listOf("DONE", "BUFFER_TOO_SHORT", "UNKNOWN_VERSION", "INVALID_FRAME", "INVALID_PACKET",
                                  "INVALID_STATE", "INVALID_STREAM_STATE", "INVALID_TRANSPORT_PARAM", "CRYPTO_FAIL",
                                  "TLS_FAIL", "FLOW_CONTROL", "STREAM_LIMIT", "FINAL_SIZE", "CONGESTION_CONTROL",
                                  "STREAM_STOPPED", "STREAM_RESET", "ID_LIMIT", "OUT_OF_IDENTIFIERS", "KEY_UPDATE",
                                  "CRYPTO_BUFFER_EXCEEDED")

  fun toNativeSize(value: Int): NativeSize = NativeSize(value.toLong())

  fun toBoolean(value: Byte): Boolean = value != 0.toByte()

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  /** quiche's "nothing more to do" answer, which is no failure. */
  fun isQuicheErrDone(code: Long): Boolean = code == -1L

  fun getQuicheErrorName(code: Int): String = "QUICHE_ERR_" + (errorNames.getOrNull(-code - 1) ?: code.toString())

  /** Throws when [code], the result of [call], is one of quiche's errors. */
  fun assertQuicheError(call: String, code: Long) {
    if (code < 0) throw IOException(call + ": " + getQuicheErrorName(code.toInt()))
  }
}
