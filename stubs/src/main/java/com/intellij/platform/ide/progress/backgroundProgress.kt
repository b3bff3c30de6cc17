// Stand-in for the host (the IDE platform): runs a task under a background progress titled [title];
// the stand-in shows no progress indicator and runs the task in the caller's coroutine.
@file:JvmName("BackgroundProgressKt")
package com.intellij.platform.ide.progress

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> withBackgroundProgress(project: Project, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T =
  coroutineScope { action() }
