package com.intellij.platform.split.connection.core.wire.transport

/** The transport connection under a client's wire. */
interface ClientConnection
