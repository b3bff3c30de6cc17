package com.jetbrains.rdserver.protocol

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

/** Hands a client's protocol messages to the per-client listeners once its project session starts. */
interface PerClientProtocolExtListenerManager {
  fun startDeliveringMessages(session: RemoteProjectSessionImpl, solution: Solution)
}
