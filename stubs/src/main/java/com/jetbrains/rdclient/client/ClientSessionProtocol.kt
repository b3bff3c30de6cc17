// Stand-in for the host (the IDE platform): the rd protocol a client session talks over, kept as the session's service.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

val ClientAppSession.protocol: IProtocol get() = getService(IProtocol::class.java)
