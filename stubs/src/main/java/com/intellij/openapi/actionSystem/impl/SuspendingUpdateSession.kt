// Stand-in for the host (the IDE platform): one update pass over actions, caching what it computed.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

interface SuspendingUpdateSession {
  /** The presentation of [action] after its update in this session. */
  suspend fun presentation(action: AnAction): Presentation
}

interface SuspendingUpdateSessionInternal : SuspendingUpdateSession {
  /** Calls [visitor] for each cached value: the action, the kind of value, the value. */
  fun visitCaches(visitor: (AnAction, String, Any) -> Unit)
}
