package com.intellij.platform.split.connection.state

/**
 * Collects the tracker's state flow and hands every state back to the tracker.
 */
internal class StateObserver(private val tracker: ConnectionStateTracker) {
  suspend operator fun invoke() {
    tracker.stateFlow.collect(StateEmitter(tracker))
  }
}
