package com.intellij.cwm.guest.session.connection

import com.jetbrains.codeWithMe.model.ClientInfo
import com.jetbrains.codeWithMe.model.ConnectionResponse

/** Told of the steps of a guest connection: the host's response and the users on both ends. */
interface ConnectionListener {
  fun onResponse(response: ConnectionResponse?)

  fun onUserInfos(local: ClientInfo?, remote: ClientInfo?)
}
