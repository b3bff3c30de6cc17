// Stand-in for the host (the IDE platform): queues the frontend's requests to the host, numbering them.
package com.jetbrains.rdclient.requests

import com.jetbrains.rdclient.client.FrontendSession
import java.util.WeakHashMap

class FrontendAsyncRequestExecutor {
  /** Number of the request queued last, -1 before the first. */
  @Volatile
  var lastQueuedRequest: Long = -1L
    private set

  fun queue(): Long = synchronized(this) { ++lastQueuedRequest }

  companion object {
    private val executors = WeakHashMap<FrontendSession, FrontendAsyncRequestExecutor>()

    fun getInstance(session: FrontendSession): FrontendAsyncRequestExecutor =
      synchronized(executors) { executors.getOrPut(session) { FrontendAsyncRequestExecutor() } }
  }
}
