// Stand-in for the host (the IDE platform): starts a coroutine on the EDT that ends with the lifetime.
@file:JvmName("LaunchOnUiKt")
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a coroutine on the EDT as a child of this scope. */
fun CoroutineScope.launchChildOnUi(action: suspend CoroutineScope.() -> Unit): Job =
  launch(Dispatchers.EDT, block = action)

fun Lifetime.launchOnUi(action: suspend CoroutineScope.() -> Unit): Job {
  val job = CoroutineScope(Dispatchers.EDT).launch(block = action)
  onTermination { job.cancel() }
  return job
}
