// Stand-in for the host (the IDE platform): the pending answer of an rd call, set once by its handler, and a call started for its success.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.CompletableFuture

class RdTask<T> : CompletableFuture<T>() {
  fun set(value: T) {
    complete(value)
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.set(value) }
  }
}

/** Starts the call and hands its answer to [onSuccess], on the thread that answers; a fault or cancellation is dropped. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) =
  startAndAdviseOn(Lifetime.Eternal, object : IScheduler {
    override fun queue(action: () -> Unit) = action()
  }, request) { result -> if (result is RdTaskResult.Success) onSuccess(result.value) }
