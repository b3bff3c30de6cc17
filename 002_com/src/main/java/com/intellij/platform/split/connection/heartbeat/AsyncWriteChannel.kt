package com.intellij.platform.split.connection.heartbeat

/** Names the split connection's log category. */
internal class AsyncWriteChannel
