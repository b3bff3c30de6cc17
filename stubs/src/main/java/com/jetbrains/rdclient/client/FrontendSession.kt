// Stand-in for the host (the IDE platform): the frontend's session of the application.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application

interface FrontendSession {
  val isDisposed: Boolean
}

fun Application.getFrontendSessionOrNull(): FrontendSession? = getService(FrontendSession::class.java)
