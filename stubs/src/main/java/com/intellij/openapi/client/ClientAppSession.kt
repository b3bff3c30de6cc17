// Stand-in for the host (the IDE platform): the application-level session of one connected client.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager

interface ClientAppSession : ComponentManager {
  val clientId: ClientId

  /** The client's sessions in the open projects. */
  val projectSessions: List<ClientProjectSession>

  /** Whether this client controls the IDE, rather than joining as a guest. */
  val isController: Boolean

  /** Whether this client joined as a guest of the IDE's owner. */
  val isGuest: Boolean
}
