package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort

object ForwardedPortUtil {
  /** The label of ports the IDE forwards for its own use; the user's port table leaves them out. */
  const val NON_USER_PORT_LABEL = "non-user"

  fun isNonUserTcpPort(port: ForwardedPort): Boolean = !port.configuration.isExposedPort() && NON_USER_PORT_LABEL in port.labels
}
