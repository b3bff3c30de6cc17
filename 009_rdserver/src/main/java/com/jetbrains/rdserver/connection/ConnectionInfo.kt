package com.jetbrains.rdserver.connection

/** A guest's connection as the host shows it when asked to let the guest in. */
class ConnectionInfo(val connectionId: String, val displayName: String)
