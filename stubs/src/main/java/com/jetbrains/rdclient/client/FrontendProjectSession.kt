// Stand-in for the host (the IDE platform): the frontend's session of a project; its protocol carries the project's models.
package com.jetbrains.rdclient.client

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol

class FrontendProjectSession(val protocol: IProtocol)

val Project.frontendProjectSession: FrontendProjectSession get() = getService(FrontendProjectSession::class.java)

val FrontendProjectSession.protocolModel: IProtocol get() = protocol
