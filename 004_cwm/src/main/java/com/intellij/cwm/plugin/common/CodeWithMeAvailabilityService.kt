package com.intellij.cwm.plugin.common

import com.intellij.openapi.application.ApplicationManager

/** Whether collaboration can run here: it needs a running application. */
object CodeWithMeAvailabilityService {
  @JvmStatic
  fun isAvailable(): Boolean = ApplicationManager.getApplication() != null
}
