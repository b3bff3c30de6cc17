package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger

internal object ConnectionLog {
  private val LOG = Logger.getInstance(ConnectionLog::class.java)

  fun logger(): Logger = LOG
}
