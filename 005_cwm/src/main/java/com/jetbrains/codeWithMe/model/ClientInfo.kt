package com.jetbrains.codeWithMe.model

/** A connected client as the connection reports it. */
data class ClientInfo(val clientId: String, val userName: String)

/** The host's answer to a connection request. */
data class ConnectionResponse(val accepted: Boolean, val message: String?)
