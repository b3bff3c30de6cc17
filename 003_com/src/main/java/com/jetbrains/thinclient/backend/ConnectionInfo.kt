package com.jetbrains.thinclient.backend

import java.net.URI

/** What a thin client connects with: the [uri] of its host, as the link names it. The connection flow carries it. */
data class ConnectionInfo(val uri: URI)
