package com.intellij.platform.split.connection.network.turn

/**
 * Represents an internal failure related to the TURN protocol or client
 * implementation.
 */
class TurnError(message: String?, cause: Throwable? = null) : Error(message, cause)
