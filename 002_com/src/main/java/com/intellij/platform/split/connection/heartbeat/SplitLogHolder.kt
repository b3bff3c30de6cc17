package com.intellij.platform.split.connection.heartbeat

import com.intellij.openapi.diagnostic.Logger

object SplitLogHolder
{
    @JvmStatic
    val logger: Logger
        get() = LOG

    private val LOG = Logger.getInstance(AsyncWriteChannel::class.java)
}
