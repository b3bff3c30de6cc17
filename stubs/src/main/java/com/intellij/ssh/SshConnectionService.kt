// Stand-in for the host (the IDE platform): the IDE's ssh service, here only its connector to the user's ssh-agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import java.util.function.Supplier

class SshConnectionService {
  /** A connector to the agent SSH_AUTH_SOCK names, with that socket's path; null when there is none. */
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
    val socket = System.getenv("SSH_AUTH_SOCK")
    if (socket.isNullOrEmpty() || !SSHAgentConnector.isConnectorAvailable(socket)) null
    else SSHAgentConnector(UnixDomainSocketFactory(), socket) to socket
  }

  companion object {
    private val instance = SshConnectionService()

    fun getInstance(): SshConnectionService = instance
  }
}
