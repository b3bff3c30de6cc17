package com.jetbrains.rdserver.ports

// The same port choice under the names the starters use
typealias PortBinding = HostPort
typealias FixedPortBinding = FixedHostPort

val DefaultPortBinding: PortBinding
  get() = HostPorts.DEFAULT
