package com.intellij.platform.split.connection.session

import com.intellij.openapi.diagnostic.Logger

/** The logger of the client sessions. */
object SessionLog {
  private val logger = Logger.getInstance(SessionLog::class.java)

  fun getLogger(): Logger = logger
}
