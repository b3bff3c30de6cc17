package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Key
import com.intellij.util.application
import com.jetbrains.rdserver.ports.HostPort
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path

/**
 * Keeps the host's unattended mode: whether it is on, and the socket guests connect to directly.
 */
class UnattendedModeManagerImpl {
  @Volatile
  var isUnattendedMode: Boolean = false
    private set

  @Volatile
  private var details: DirectConnectionDetails? = null
  private var socket: ServerSocket? = null

  fun setUnattendedMode(value: Boolean) {
    isUnattendedMode = value
  }

  /** Binds the socket for direct connections on [address] (loopback when null) and [port]. */
  @Synchronized
  fun initUnattendedMode(address: InetAddress?, port: HostPort): DirectConnectionDetails {
    check(isUnattendedMode) { "Unattended mode is off" }
    details?.let { return it }
    val bound = ServerSocket(port.port, 50, address ?: InetAddress.getLoopbackAddress())
    socket = bound
    return DirectConnectionDetails(bound.inetAddress to bound.localPort).also { details = it }
  }

  /** The link guests use to connect directly, null until [initUnattendedMode]. */
  fun remoteDevDirectLink(): String? = details?.let { "tcp://${it.address.first.hostAddress}:${it.address.second}" }

  /** Opens the project in the folder [path] for the clients of this host. */
  fun openProject(path: String): Project {
    val folder = Path.of(path)
    require(Files.isDirectory(folder)) { "No project folder at $path" }
    return ProjectImpl(folder)
  }

  companion object {
    /** The path of the script a client runs to reach the project, kept on the project. */
    @JvmField
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String?> = Key.create("unattended.host.project.link")

    @JvmStatic
    var shouldTrustAllProjects: Boolean = false

    @JvmStatic
    fun getInstance(): UnattendedModeManagerImpl = application.getService(UnattendedModeManagerImpl::class.java)

    /** "true"/"1" is true, "false"/"0" is false, anything else (or none) is null. */
    @JvmStatic
    fun toBooleanWithNumerics(value: String?): Boolean? = when (value?.trim()?.lowercase()) {
      "true", "1" -> true
      "false", "0" -> false
      else -> null
    }
  }
}
