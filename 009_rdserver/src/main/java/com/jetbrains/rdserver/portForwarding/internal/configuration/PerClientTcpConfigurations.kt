package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType

/** What a client asked for: the port number it prefers on its side. */
class PerClientPortAttributes(val preferredPortNumber: Int)

class PerClientTcpForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.PerClientTcpForwarding(PortDirectionType.DIRECT)

class PerClientTcpReversedForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.PerClientTcpForwarding(PortDirectionType.REVERSED)
