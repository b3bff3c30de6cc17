package com.intellij.platform.split.connection.session2

import com.intellij.openapi.diagnostic.Logger

internal object ConnectionLoggerHolder {
  val logger: Logger = Logger.getInstance(SocketConnection::class.java)
}
