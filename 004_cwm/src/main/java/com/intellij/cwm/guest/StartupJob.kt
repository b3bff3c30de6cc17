package com.intellij.cwm.guest

import com.intellij.cwm.remote.session.ProjectHandle
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.LicenseReflection
import com.jetbrains.rdserver.connection.ClientConnectionManager
import java.lang.reflect.InvocationTargetException

internal class StartupJob(
  private val tracker: GuestConnectionTracker,
  private val connection: ProjectHandle,
) {
  suspend fun run() {
      tracker.logGuestConnected()
      tracker.handleConnect(connection as ClientConnectionManager)
      // The start time comes from a method that is resolved and invoked reflectively.
      val method = LicenseReflection.resolveMethod(-7240894138887447483L, 37243039947279L)
      val startMillis = try {
          method.invoke(null, *LicenseReflection.invocationArguments()) as Long
      } catch (e: InvocationTargetException) {
          throw e.targetException
      }
      tracker.connectionStartTime = startMillis
      tracker.clientSession.project.service<SyncService>().start()
  }
}
