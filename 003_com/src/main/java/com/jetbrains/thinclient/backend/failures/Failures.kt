package com.jetbrains.thinclient.backend.failures

import com.intellij.platform.split.connection.d.W.W

/** The wire of a connection reported [reason] as its error. */
class ConnectionFailure(reason: Throwable) : W(reason.message, reason)

/** A connect attempt failed in a way that may pass: the peer could not be registered for its client. */
class TransientFailure(message: String) : W(message)
