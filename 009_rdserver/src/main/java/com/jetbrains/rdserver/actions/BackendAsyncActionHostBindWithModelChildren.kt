package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

// Suspend body that answers a children request through the host.
internal class BackendAsyncActionHostBindWithModelChildren(
  private val host: BackendAsyncActionHost,
  private val request: AsyncActionUpdateRequest,
) : suspend (CoroutineScope) -> List<ActionRegistrationModel> {
  override suspend fun invoke(scope: CoroutineScope): List<ActionRegistrationModel> = try {
    host.getChildren(request)
  } catch (it: IllegalStateException) {
    throw unwrapError(it)
  }

  companion object {
    private fun unwrapError(t: IllegalStateException): IllegalStateException = t
  }
}
