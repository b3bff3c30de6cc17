// Stand-in for the host (the IDE platform): the sessions of connected clients, by client id.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

object ClientSessionsManager {
  private val appSessions = ConcurrentHashMap<ClientId, ClientAppSession>()

  @JvmStatic
  fun registerAppSession(clientId: ClientId, session: ClientAppSession) {
    appSessions[clientId] = session
  }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? = appSessions[clientId]

  internal fun getAppSessions(): Collection<ClientAppSession> = appSessions.values

  /** The session of [clientId] in [project], if it is connected there. */
  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    appSessions[clientId]?.projectSessions?.firstOrNull { it.project == project }

  /** The sessions of [kind] in [project]; sessions here are all remote. */
  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    if (kind == ClientKind.LOCAL) emptyList()
    else appSessions.values.filter { kind != ClientKind.GUEST || it.isGuest }.flatMap { it.projectSessions }.filter { it.project == project }
}

/** Which sessions to visit: the IDE's own, remote ones (controller and guests), guests only, or all. */
enum class ClientKind { LOCAL, REMOTE, GUEST, ALL }

object ClientSessionsUtil {
  /** The session of the client the current thread works for. */
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    ClientSessionsManager.getAppSession(com.intellij.codeWithMe.ClientId.current) ?: error("No session of ${com.intellij.codeWithMe.ClientId.current}")

  /** Runs [action] for each connected session of [kind]; sessions here are all remote. */
  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    if (kind == ClientKind.LOCAL) return
    ClientSessionsManager.getAppSessions().filter { kind != ClientKind.GUEST || it.isGuest }.forEach(action)
  }
}
