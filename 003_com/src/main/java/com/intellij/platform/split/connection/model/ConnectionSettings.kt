package com.intellij.platform.split.connection.model

import com.intellij.platform.split.connection.TransportType

/** What a client's connection was made with: the session it joins and the transport it runs over. */
class ConnectionSettings(val sessionId: String, val connectionType: TransportType)
