package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.util.Computable

/** Tracks when a client session's code may open a component popup of its own. */
class BackendFeelLuckyUiHelper {
  @Volatile
  var componentPopupsAllowed: Int = 0
    private set

  fun <T> allowComponentPopup(computable: Computable<T>): T {
    synchronized(this) { componentPopupsAllowed++ }
    try {
      return computable.compute()
    }
    finally {
      synchronized(this) { componentPopupsAllowed-- }
    }
  }

  @Volatile
  var uiInteractionMarker: String? = null
    private set

  /** Runs [action], marking the UI it opens with [marker]. */
  fun <T> executeWithUiInteractionMarker(marker: String, action: () -> T): T {
    val outer = uiInteractionMarker
    uiInteractionMarker = marker
    try {
      return action()
    }
    finally {
      uiInteractionMarker = outer
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
