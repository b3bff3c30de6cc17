package com.jetbrains.thinclient.backend

import kotlinx.coroutines.flow.StateFlow

private class StateFlowWatcher(private val owner: ConnectionManager, private val flow: StateFlow<ConnectionInfo>) {
    suspend fun watch() {
        owner.observeConnectionInfo(flow)
    }
}
