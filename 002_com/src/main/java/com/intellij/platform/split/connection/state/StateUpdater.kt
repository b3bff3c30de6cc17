package com.intellij.platform.split.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.FlowCollector

/** Takes a published state into the tracker's state flow when the transition is valid. */
internal class StateUpdater(private val tracker: ConnectionStateTracker) : FlowCollector<ConnectionStateKind> {
  override suspend fun emit(value: ConnectionStateKind) {
    if (tracker.isValidTransition(tracker.stateFlow.replayCache.last(), value)) {
      tracker.stateFlow.emit(value)
      tracker.onStateChanged(value)
    }
  }
}
