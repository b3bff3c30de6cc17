package com.intellij.platform.split.connection.transport

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.model.ConnectionSettings

/** Whether a connection runs straight to its host or is relayed (through a TURN server). */
enum class ConnectionKind { DIRECT, RELAYED }

fun connectionKind(settings: ConnectionSettings): ConnectionKind =
  if (settings.connectionType == TransportType.TURN) ConnectionKind.RELAYED else ConnectionKind.DIRECT
