package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import kotlinx.coroutines.CoroutineScope

// Suspend body that answers a rearrange request through the host.
internal class BackendAsyncActionHostBindWithModelRearrange(
  private val host: BackendAsyncActionHost,
  private val request: AsyncActionRearrangeRequest,
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
  override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = try {
    host.rearrangeActions(request)
  } catch (it: IllegalStateException) {
    throw unwrapError(it)
  }

  companion object {
    private fun unwrapError(t: IllegalStateException): IllegalStateException = t
  }
}
