package com.intellij.platform.split.connection.heartbeat

import com.intellij.openapi.diagnostic.Logger

object HeartbeatLogHolder
{
    @JvmStatic
    val logger: Logger
        get() = LOG

    private val LOG = Logger.getInstance(ErrorReporter::class.java)
}
