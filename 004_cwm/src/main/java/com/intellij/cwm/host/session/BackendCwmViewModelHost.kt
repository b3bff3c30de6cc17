package com.intellij.cwm.host.session

import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.ClientConnectionManager

/** The project's host of the session view models; it owns the connections of the clients. */
class BackendCwmViewModelHost(private val project: Project) {
  private val connectionManager = ClientConnectionManager()

  fun connectionManager(): ClientConnectionManager = connectionManager

  companion object {
    @JvmStatic
    fun getInstance(project: Project): BackendCwmViewModelHost = project.getService(BackendCwmViewModelHost::class.java)
  }
}
