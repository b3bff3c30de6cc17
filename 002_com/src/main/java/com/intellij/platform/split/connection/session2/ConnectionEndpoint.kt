package com.intellij.platform.split.connection.session2

/** Names the connection endpoints' log category. */
internal class ConnectionEndpoint
