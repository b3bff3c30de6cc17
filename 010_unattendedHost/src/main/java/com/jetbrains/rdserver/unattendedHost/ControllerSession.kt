package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil

/** The session of the client that controls this unattended host, null while none is connected. */
@get:JvmName("controllerSessionOrNull")
val Application.controllerSessionOrNull: ClientAppSession?
  get() {
    var controller: ClientAppSession? = null
    ClientSessionsUtil.forEachSession(this, ClientKind.REMOTE) { if (it.isController && controller == null) controller = it }
    return controller
  }

fun Application.getControllerSession(): ClientAppSession = controllerSessionOrNull ?: error("No controller session is connected")

fun getControllerSessionOrNull(application: Application): ClientAppSession? = application.controllerSessionOrNull
