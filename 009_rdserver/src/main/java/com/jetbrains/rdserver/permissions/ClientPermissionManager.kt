package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service

/** What the host let a client do in a project; nothing until granted. */
class ClientPermissionManager {
  @Volatile
  var fileWriteAccess: Boolean = false

  fun hasFileWriteAccess(): Boolean = fileWriteAccess

  companion object {
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.service()
  }
}
