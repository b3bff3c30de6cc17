package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName

/** How a tool window of the host reaches a client: in full, or not at all. */
enum class BackendToolWindowMode(val isUnsupported: Boolean) { FULL(false), UNSUPPORTED(true) }

/** Tells the mode of the tool windows it knows; a tool window none of them knows is shown in full. */
interface BackendToolWindowModeProvider {
  fun getMode(toolWindowId: String, session: ClientProjectSession): BackendToolWindowMode?

  companion object {
    private val EP_NAME = ExtensionPointName<BackendToolWindowModeProvider>("com.jetbrains.rdserver.toolWindowModeProvider")

    @JvmStatic
    fun getBackendToolWindowMode(toolWindowId: String, session: ClientProjectSession): BackendToolWindowMode =
      EP_NAME.extensionList.firstNotNullOfOrNull { it.getMode(toolWindowId, session) } ?: BackendToolWindowMode.FULL
  }
}
