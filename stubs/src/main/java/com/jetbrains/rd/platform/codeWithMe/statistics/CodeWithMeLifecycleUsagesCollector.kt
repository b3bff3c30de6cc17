// Stand-in for the host (the IDE platform): usage statistics of collaboration sessions, written to the log.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.transport.ConnectionKind

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val LOG = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guests: Int, permissions: Map<String, String>,
                            transportType: TransportType, remoteDevHost: Boolean) {
      LOG.info("guest connected: session=$sessionId client=${clientId.value} guests=$guests permissions=$permissions " +
               "transport=${transportType.stringId} remoteDevHost=$remoteDevHost")
    }

    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guests: Int, durationMinutes: Int) {
      LOG.info("guest disconnected: session=$sessionId client=${clientId.value} guests=$guests minutes=$durationMinutes")
    }

    fun onConnectionFailed(transportType: TransportType, pingDirect: Int, pingUiThread: Int) {
      LOG.info("connection failed: transport=${transportType.stringId} ping=$pingDirect/$pingUiThread")
    }

    fun onReconnectionSucceeded(sessionId: String, remoteDev: Boolean, transportType: TransportType, pingDirect: Int, pingUiThread: Int,
                                durationMs: Long, connectionKind: ConnectionKind, linkFlowType: String?) {
      LOG.info("reconnected: session=$sessionId remoteDev=$remoteDev transport=${transportType.stringId} ping=$pingDirect/$pingUiThread " +
               "ms=$durationMs kind=$connectionKind linkFlow=$linkFlowType")
    }

    fun onReconnectionFailed(sessionId: String, remoteDev: Boolean, transportType: TransportType, pingDirect: Int, pingUiThread: Int) {
      LOG.info("reconnection failed: session=$sessionId remoteDev=$remoteDev transport=${transportType.stringId} ping=$pingDirect/$pingUiThread")
    }
  }
}
