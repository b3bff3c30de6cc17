package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.application
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull

/** The state the port filters tell per-client ports by: the controller's session while one is connected, else null. */
fun PortForwardingManagerImpl.Companion.getSharedFolderState(): ClientAppSession? = application.controllerSessionOrNull
