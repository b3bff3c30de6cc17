package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.remote.session.ProjectHandle
import com.intellij.platform.split.connection.core.ClientConnection
import com.intellij.platform.split.connection.core.info.model.ConnectionInfo
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/** The connections of the project's clients, by client id. */
class ClientConnectionManager : ProjectHandle {
  private val clients = ClientConnections()

  fun clients(): ClientConnections = clients

  fun details(info: ConnectionInfo): ConnectionDetails = ConnectionDetails(info)
}

class ClientConnections {
  private val holders = ConcurrentHashMap<ClientId, CwmViewModelHolder>()

  fun forClient(clientId: ClientId): CwmViewModelHolder = holders[clientId] ?: error("No connection of $clientId")
}

/** The view models of one client, around its session. */
class CwmViewModelHolder(private val session: ClientConnectionSession) {
  fun session(): ClientConnectionSession = session
}

class ClientConnectionSession(private val connection: ClientConnection) {
  fun connection(): ClientConnection = connection
}

/** What may be told of a connection: the client's installation id only as a hash. */
class ConnectionDetails(private val info: ConnectionInfo) {
  fun anonymizedInstallId(): String =
    MessageDigest.getInstance("SHA-256").digest(info.installId.toByteArray()).joinToString("") { "%02x".format(it) }
}
