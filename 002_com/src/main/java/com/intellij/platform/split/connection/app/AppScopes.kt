package com.intellij.platform.split.connection.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** Application-wide coroutine scopes of the connection code. */
internal object AppScopes {
  val ioContext: CoroutineContext = Dispatchers.IO

  object IoDispatcher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun scope(): CoroutineScope = scope
  }
}
