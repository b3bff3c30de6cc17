// Stand-in for the host (the IDE platform): runs an action under the write-intent lock, held by the EDT.
@file:JvmName("WriteIntentReadActionKt")
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.swing.SwingUtilities

suspend fun <T> writeIntentReadAction(action: () -> T): T =
  if (SwingUtilities.isEventDispatchThread()) action() else withContext(Dispatchers.EDT) { action() }
