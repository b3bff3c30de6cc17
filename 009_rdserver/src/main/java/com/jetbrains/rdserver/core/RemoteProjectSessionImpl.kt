package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ServiceContainer
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectModel
import kotlinx.coroutines.CoroutineScope

/** A remote client's session in [project]; [protocolModel] holds the models of this project; [preloadedServices] are created as it starts. */
class RemoteProjectSessionImpl(
  override val project: Project,
  val protocolModel: ProjectModel,
  override val appSession: ClientAppSession,
  private val preloadedServices: List<Class<*>> = emptyList(),
) : ServiceContainer(), ClientProjectSession {
  suspend fun preloadServices(scope: CoroutineScope) {
    preloadedServices.forEach { getService(it) }
  }
}

val ClientProjectSession.protocolModel: ProjectModel get() = (this as RemoteProjectSessionImpl).protocolModel
