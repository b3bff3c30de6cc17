// Stand-in for the host (the IDE platform): an rd protocol with its model extensions, and calls
// whose answer comes from the handler the other side set (here, in this process).
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.future.await
import kotlin.reflect.KClass

interface IProtocol {
  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}

class Protocol : IProtocol {
  private val extensions = HashMap<KClass<*>, Any>()

  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    synchronized(extensions) { clazz.javaObjectType.cast(extensions.getOrPut(clazz, create)) }
}

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  /** Sets the handler that answers this call on the side that serves it. */
  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  /** Sets a handler that answers through a task it completes later. */
  @JvmName("setTaskHandler")
  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { request -> handler(LifetimeDefinition(), request).await() }
  }

  /** Sets a handler that answers on [handlerScheduler] through a task it completes later. */
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    val executor = java.util.concurrent.Executor { action -> handlerScheduler.queue { action.run() } }
    this.handler = { request ->
      java.util.concurrent.CompletableFuture.supplyAsync({ handler(LifetimeDefinition(), request) }, executor).thenCompose { it }.await()
    }
  }

  suspend fun startSuspending(request: TReq): TRes =
    (handler ?: throw IllegalStateException("No handler set for the call")).invoke(request)

  /** Calls as above; the call is cancelled when [lifetime] terminates. */
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = kotlinx.coroutines.coroutineScope {
    val call = async { startSuspending(request) }
    lifetime.onTermination { call.cancel() }
    call.await()
  }

  /** Starts the call while [lifetime] lives and hands its outcome to [handler] on [scheduler]. */
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, handler: (RdTaskResult<TRes>) -> Unit) {
    lifetime.coroutineScope.launch {
      val result = try {
        RdTaskResult.Success(startSuspending(request))
      }
      catch (e: CancellationException) {
        RdTaskResult.Cancelled()
      }
      catch (e: Throwable) {
        RdTaskResult.Fault(e)
      }
      scheduler.queue { handler(result) }
    }
  }
}
