package com.intellij.platform.split.connection.state

internal class StateWatcher(private val tracker: ConnectionStateTracker) {
  suspend operator fun invoke() {
    ConnectionStateTracker.getEventFlow(tracker).collect(StateUpdater(tracker))
  }
}
