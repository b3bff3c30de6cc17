package com.intellij.platform.split.connection.session2

import com.intellij.openapi.diagnostic.Logger

internal object ConnectionEndpointLoggerHolder {
  val logger: Logger = Logger.getInstance(ConnectionEndpoint::class.java)
}
