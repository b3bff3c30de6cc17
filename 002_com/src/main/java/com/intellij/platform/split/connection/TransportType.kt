package com.intellij.platform.split.connection

/** The kinds of transport a split connection can run over; [stringId] tags them in logs. */
enum class TransportType(val stringId: String) {
  TCP("tcp"), WEB_SOCKET("ws"), QUIC("quic"), TURN("turn")
}
