package com.jetbrains.rdserver.lux.services

import com.intellij.util.application

/**
 * The host's service of Lux windows sent to clients.
 */
class LuxHostService {
  /** Set when the welcome frame waits until a client connects instead of showing at start. */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = application.getService(LuxHostService::class.java)
  }
}
