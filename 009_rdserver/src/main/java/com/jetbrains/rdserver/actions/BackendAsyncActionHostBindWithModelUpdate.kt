package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel
import kotlinx.coroutines.CoroutineScope

// Suspend body that answers an update request through the host.
internal class BackendAsyncActionHostBindWithModelUpdate(
  private val host: BackendAsyncActionHost,
  private val request: AsyncActionUpdateRequest,
) : suspend (CoroutineScope) -> PresentationModel {
  override suspend fun invoke(scope: CoroutineScope): PresentationModel = try {
    host.updateAction(request)
  } catch (it: IllegalStateException) {
    throw unwrapError(it)
  }

  companion object {
    private fun unwrapError(t: IllegalStateException): IllegalStateException = t
  }
}
