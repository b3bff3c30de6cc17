// Stand-in for the host (the IDE platform): the project-level session of one connected client.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project

interface ClientProjectSession : ComponentManager {
  val project: Project
  val appSession: ClientAppSession
  val isController: Boolean get() = appSession.isController
  val clientId: ClientId get() = appSession.clientId
}
