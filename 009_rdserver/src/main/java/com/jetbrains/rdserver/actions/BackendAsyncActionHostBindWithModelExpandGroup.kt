package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

// Suspend body that answers a group expansion request through the host.
internal class BackendAsyncActionHostBindWithModelExpandGroup(
  private val host: BackendAsyncActionHost,
  private val request: AsyncActionUpdateRequest,
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
  override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = try {
    host.expandGroup(request)
  } catch (it: IllegalStateException) {
    throw unwrapError(it)
  }

  companion object {
    private fun unwrapError(t: IllegalStateException): IllegalStateException = t
  }
}
