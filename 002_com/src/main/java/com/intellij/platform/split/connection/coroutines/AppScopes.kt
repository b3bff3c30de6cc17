package com.intellij.platform.split.connection.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object AppScopes {
  /** Connection work blocks on sockets, so it runs on the IO dispatcher. */
  fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
