package com.intellij.platform.split.connection.heartbeat

/** Names the heartbeat's log category. */
internal class ErrorReporter
