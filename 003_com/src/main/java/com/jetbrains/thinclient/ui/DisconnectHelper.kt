package com.jetbrains.thinclient.ui

import com.intellij.util.application

/** Ends this client's connection to its host: a thin client lives only with its connection, so it exits, unasked. */
object DisconnectHelper {
  fun forceDisconnect() = application.exit(true, true, false)
}
