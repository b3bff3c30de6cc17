package com.intellij.platform.split.connection.core.info.model

import com.intellij.platform.split.connection.TransportType

/** What a connection runs over, and the installation of the client at its other end. */
class ConnectionInfo(private val transportType: TransportType, val installId: String) {
  fun transportType(): TransportType = transportType
}
