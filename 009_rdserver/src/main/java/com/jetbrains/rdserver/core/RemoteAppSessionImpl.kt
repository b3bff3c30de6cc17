package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ServiceContainer
import com.jetbrains.rd.framework.IProtocol
import java.util.UUID

/** The application session of a remote client, talking to it over [protocol]; its services are created per session. */
class RemoteAppSessionImpl(
  val protocol: IProtocol,
  override val isController: Boolean = false,
  override val clientId: ClientId = ClientId(UUID.randomUUID().toString()),
) : ServiceContainer(), ClientAppSession, com.intellij.openapi.components.ComponentManagerEx {
  override val projectSessions = java.util.concurrent.CopyOnWriteArrayList<ClientProjectSession>()

  override val isGuest: Boolean get() = !isController
}

val ClientAppSession.protocol: IProtocol get() = (this as RemoteAppSessionImpl).protocol
