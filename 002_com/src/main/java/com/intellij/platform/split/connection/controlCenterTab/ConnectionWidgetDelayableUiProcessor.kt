package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Holds the UI thread for the set delay, again and again, to try the UI under a slow event thread. */
class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  @Volatile
  private var uiDelay: Duration = Duration.ZERO

  fun setDelay(value: Duration) {
    uiDelay = value
  }

  fun launchUiDelaysProcessor() {
    scope.launch(Dispatchers.EDT) {
      while (isActive) {
        val current = uiDelay
        if (current.isPositive()) Thread.sleep(current.inWholeMilliseconds)
        delay(PERIOD)
      }
    }
  }

  private companion object {
    val PERIOD = 100.milliseconds
  }
}
