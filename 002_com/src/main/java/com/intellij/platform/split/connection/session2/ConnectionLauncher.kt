package com.intellij.platform.split.connection.session2

import com.intellij.platform.split.connection.coroutines.AppScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ConnectionLauncher(
  private val owner: ConnectionClient,
  private val socketConnectPollTimeoutMs: Long,
  private val socketConnectRetryInterval: Long,
) {
  suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch(AppScopes.dispatcher()) {
    owner.tryConnect(socketConnectPollTimeoutMs, socketConnectRetryInterval)
  }
}
