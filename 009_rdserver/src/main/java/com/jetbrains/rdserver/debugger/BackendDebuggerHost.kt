package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/** The debugger of a client's session: shown by the client itself unless painted through LUX. */
class BackendDebuggerHost {
  @Volatile
  var luxDebugger: Boolean = false

  companion object {
    @JvmStatic
    fun useLuxDebugger(session: ClientAppSession): Boolean = session.service<BackendDebuggerHost>().luxDebugger
  }
}
