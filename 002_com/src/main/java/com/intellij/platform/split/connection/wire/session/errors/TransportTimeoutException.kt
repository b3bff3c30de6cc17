package com.intellij.platform.split.connection.wire.session.errors

class TransportTimeoutException(message: String) : Exception(message)
