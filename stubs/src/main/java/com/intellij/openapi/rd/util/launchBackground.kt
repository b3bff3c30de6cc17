// Stand-in for the host (the IDE platform): starts a background coroutine that ends with the lifetime.
@file:JvmName("LaunchBackgroundKt")
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifetime.launchBackground(action: suspend CoroutineScope.() -> Unit): Job {
  val job = CoroutineScope(Dispatchers.Default).launch(block = action)
  onTermination { job.cancel() }
  return job
}

/** Starts a background coroutine of low priority; this host runs it like any other background one. */
fun Lifetime.launchNonUrgentBackground(action: suspend CoroutineScope.() -> Unit): Job = launchBackground(action)

/** Starts a background coroutine as a child of this scope. */
fun CoroutineScope.launchChildBackground(action: suspend CoroutineScope.() -> Unit): Job =
  launch(Dispatchers.Default, block = action)
