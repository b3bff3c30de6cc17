// Stand-in for the host (the IDE platform): a coroutine tied to a lifetime whose termination waits
// for it; if it has not ended within the soft timeout, onTimeout gets the job to stop it hard.
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  softTimeout: Duration,
  onTimeout: (Job) -> Unit,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = CoroutineScope(context + SupervisorJob() + CoroutineName(name)).launch(block = block)
  onTermination {
    runBlocking {
      if (withTimeoutOrNull(softTimeout) { job.join() } == null) {
        onTimeout(job)
        job.join()
      }
    }
  }
  return job
}
