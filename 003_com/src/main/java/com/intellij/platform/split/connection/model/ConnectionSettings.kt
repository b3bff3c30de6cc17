package com.intellij.platform.split.connection.model

import com.intellij.platform.split.connection.TransportType

/**
 * What a client's connection was made with: the session it joins, the transport it runs over, its [name] and whether
 * its host is a hosted backend (one whose product the client starts a session for).
 */
class ConnectionSettings(val sessionId: String, val connectionType: TransportType, private val name: String, private val hosted: Boolean) {
  fun name(): String = name

  fun isHosted(): Boolean = hosted
}
