package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

object ForwardedPortsFilter {
  private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)

  fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    if (sharedFolderState == null) {
      return this
    }

    return when (direction) {
      PortDirectionType.DIRECT -> filterDirectForwardedPorts()
      PortDirectionType.REVERSED -> filterReverseForwardedPorts()
    }
  }

  fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val configuration = forwardedPort.configuration
      val isPortMatching = if (sharedFolderState == null) {
        configuration.isGlobalForwardedPort()
      } else {
        (configuration.isGlobalForwardedPort() || configuration.isPerClientDirectForwardedPort())
      }
      if (isPortMatching) {
        result.add(forwardedPort)
        if (sharedFolderState == null) {
          break  // stop after the first match
        }
      }
    }
    return result
  }

  fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val isPortMatching = forwardedPort.configuration.isPerClientReversedForwardedPort()
      if (sharedFolderState == null) {
        break  // nothing is collected in this case
      }
      if (isPortMatching) {
        result.add(forwardedPort)
      }
    }
    return result
  }

  fun filterForwardedPortsByTargetPortNumber(
    ports: List<ForwardedPort>, portDirectionType: PortDirectionType, targetPortNumber: Int,
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    if (sharedFolderState == null) {
      return ports
    }

    return when (portDirectionType) {
      PortDirectionType.DIRECT -> ports.filterDirectPortsByTargetPortNumber(targetPortNumber)
      PortDirectionType.REVERSED -> ports.filterReversePortsByTargetPortNumber(targetPortNumber)
    }
  }

  fun filterForwardedPortsByCounterpartPortNumber(
    ports: List<ForwardedPort>, portDirectionType: PortDirectionType, counterpartPortNumber: Int
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    if (sharedFolderState == null) {
      return ports
    }

    return when (portDirectionType) {
      PortDirectionType.DIRECT -> ports.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
      PortDirectionType.REVERSED -> ports.filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
    }
  }

  /** Direct ports targeting [portNumber] plus reversed ports whose counterpart is [portNumber] */
  fun filterBackendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> {
    return ports.filterDirectPortsByTargetPortNumber(portNumber) +
           ports.filterReversePortsByCounterpartPortNumber(portNumber)
  }

  /** Direct ports whose counterpart is [portNumber] plus reversed ports targeting [portNumber] */
  fun filterFrontendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> {
    return ports.filterDirectPortsByCounterpartPortNumber(portNumber) +
           ports.filterReversePortsByTargetPortNumber(portNumber)
  }

  private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(
    targetPortNumber: Int,
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val configuration = forwardedPort.configuration
      val isPortMatching = if (sharedFolderState == null) {
        forwardedPort.targetPortNumber == targetPortNumber && configuration.isGlobalForwardedPort()
      } else {
        forwardedPort.targetPortNumber == targetPortNumber && (configuration.isGlobalForwardedPort() || configuration.isPerClientDirectForwardedPort())
      }
      if (isPortMatching) {
        result.add(forwardedPort)
        if (sharedFolderState == null) {
          break  // stop after the first match
        }
      }
    }
    return result
  }

  private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(
    counterpartPortNumber: Int,
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val isPortMatching = if (sharedFolderState == null) {
        forwardedPort.configuration.isPerClientReversedForwardedPort() && forwardedPort.counterpartPortNumber == counterpartPortNumber
      } else {
        forwardedPort.configuration.isPerClientReversedForwardedPort() && forwardedPort.counterpartPortNumber == counterpartPortNumber
      }
      if (isPortMatching) {
        result.add(forwardedPort)
        if (sharedFolderState == null) {
          break  // stop after the first match
        }
      }
    }
    return result
  }

  private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(
    counterpartPortNumber: Int,
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val configuration = forwardedPort.configuration
      val isPortMatching = if (sharedFolderState == null) {
        forwardedPort.counterpartPortNumber == counterpartPortNumber && configuration.isGlobalForwardedPort()
      } else {
        forwardedPort.counterpartPortNumber == counterpartPortNumber &&
        (configuration.isGlobalForwardedPort() || configuration.isPerClientDirectForwardedPort())
      }
      if (isPortMatching) {
        result.add(forwardedPort)
        if (sharedFolderState == null) {
          break  // stop after the first match
        }
      }
    }
    return result
  }

  private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(
    targetPortNumber: Int,
  ): List<ForwardedPort> {
    val sharedFolderState = PortForwardingManagerImpl.getSharedFolderState()
    val result = mutableListOf<ForwardedPort>()
    for (forwardedPort in this) {
      val isPortMatching = if (sharedFolderState == null) {
        forwardedPort.configuration.isPerClientReversedForwardedPort() && forwardedPort.targetPortNumber == targetPortNumber
      }
      else {
        forwardedPort.configuration.isPerClientReversedForwardedPort() && forwardedPort.targetPortNumber == targetPortNumber
      }
      if (isPortMatching) {
        result.add(forwardedPort)
        if (sharedFolderState == null) {
          break  // stop after the first match
        }
      }
    }
    return result
  }
}
