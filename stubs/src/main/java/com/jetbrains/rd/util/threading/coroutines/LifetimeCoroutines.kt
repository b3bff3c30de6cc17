// Stand-in for the host (the IDE platform): coroutines bound to an rd lifetime; they are
// cancelled when the lifetime terminates. A coroutine can also wait for the next value of a source.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch as launchIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

fun Lifetime.launch(
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = CoroutineScope(context + SupervisorJob()).launchIn(start = start, block = block)
  onTermination { job.cancel() }
  return job
}

/** Suspends until this source gives a value that [condition] accepts (a property's present value counts), and returns it. */
suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T = suspendCancellableCoroutine { continuation ->
  val listening = LifetimeDefinition()
  continuation.invokeOnCancellation { listening.terminate() }
  advise(listening) { value ->
    if (condition(value) && listening.terminate()) continuation.resume(value)
  }
}
