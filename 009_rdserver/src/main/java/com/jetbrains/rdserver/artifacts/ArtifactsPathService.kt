package com.jetbrains.rdserver.artifacts

import com.intellij.util.application

/**
 * Keeps the links a client uses to reach this host over SSH, for the artifacts handed to clients.
 */
class ArtifactsPathService {
  @Volatile
  var sshClientLink: String? = null
    private set

  @Volatile
  var sshGatewayLink: String? = null
    private set

  fun setSshClientPaths(link: String, gatewayLink: String) {
    sshClientLink = link
    sshGatewayLink = gatewayLink
  }

  companion object {
    @JvmStatic
    fun getInstance(): ArtifactsPathService = application.getService(ArtifactsPathService::class.java)
  }
}
