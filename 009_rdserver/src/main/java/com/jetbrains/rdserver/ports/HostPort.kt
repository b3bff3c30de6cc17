package com.jetbrains.rdserver.ports

/**
 * The port the host listens on for guests; 0 means any free port.
 */
interface HostPort {
  val port: Int
}

data class FixedHostPort(override val port: Int) : HostPort

object HostPorts {
  @JvmField
  val DEFAULT: HostPort = object : HostPort {
    override val port: Int = 0
    override fun toString(): String = "any free port"
  }
}
