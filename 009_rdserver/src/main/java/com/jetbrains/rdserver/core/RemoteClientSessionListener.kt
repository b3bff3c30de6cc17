package com.jetbrains.rdserver.core

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Told, on the EDT, before a client's project session starts and once it has started. */
interface RemoteClientSessionListener {
  fun beforeStarted(lifetime: LifetimeDefinition, session: RemoteProjectSessionImpl)
  fun onStarted(lifetime: LifetimeDefinition, session: RemoteProjectSessionImpl, solution: Solution)
}
