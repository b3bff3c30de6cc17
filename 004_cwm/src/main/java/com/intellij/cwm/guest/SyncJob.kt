package com.intellij.cwm.guest

import com.intellij.cwm.remote.session.ProjectHandle
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rdserver.connection.ClientConnectionManager

internal class SyncJob(
  private val tracker: GuestConnectionTracker,
  private val connection: ProjectHandle,
  private val timestamp: Long,
  private val token: String,
  private val port: Int,
  private val userModel: RdUserModel,
  private val userName: String,
) {
  suspend fun run() {
      tracker.handleDisconnect(connection as ClientConnectionManager, timestamp, token)
      tracker.logGuestDisconnected(timestamp, port, userModel, userName)
      tracker.clientSession.project.service<SyncService>().connect()
  }
}
