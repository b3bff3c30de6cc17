// Stand-in for the host (the IDE platform): the sessions of connected clients, by client id.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import java.util.concurrent.ConcurrentHashMap

object ClientSessionsManager {
  private val appSessions = ConcurrentHashMap<ClientId, ClientAppSession>()

  @JvmStatic
  fun registerAppSession(clientId: ClientId, session: ClientAppSession) {
    appSessions[clientId] = session
  }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? = appSessions[clientId]
}
