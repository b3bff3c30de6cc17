package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.client.ClientProjectSession

/** The project-view nodes a client had selected when it sent an action. */
class BackendProjectViewSelection(private val nodes: List<Any>) {
  fun getNodes(session: ClientProjectSession): List<*> = nodes
}
