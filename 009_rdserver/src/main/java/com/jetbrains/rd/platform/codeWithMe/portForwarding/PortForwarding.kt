package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import javax.swing.Icon

enum class PortDirectionType { DIRECT, REVERSED }

/** How a port is made reachable: a URL the client opens, or a TCP tunnel between backend and client. */
abstract class PortConfiguration {
  class UrlExposure(val exposedUrl: String) : PortConfiguration()

  /** A tunnel for every client; [type] tells whether the backend's port is served on the client or the other way. */
  open class TcpForwarding(val type: PortDirectionType) : PortConfiguration()

  /** A tunnel set up for one client only. */
  abstract class PerClientTcpForwarding(type: PortDirectionType) : TcpForwarding(type)
}

fun PortConfiguration.isExposedPort(): Boolean = this is PortConfiguration.UrlExposure

fun PortConfiguration.isGlobalForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && this !is PortConfiguration.PerClientTcpForwarding

fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean =
  this is PortConfiguration.PerClientTcpForwarding && type == PortDirectionType.DIRECT

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean =
  this is PortConfiguration.PerClientTcpForwarding && type == PortDirectionType.REVERSED

class PortPresentation(var name: String? = null, var description: String? = null, var icon: Icon? = null, var tooltip: String? = null)

/** A port opened on one side ([targetPortNumber]) and served on the other ([counterpartPortNumber]). */
interface ForwardedPort {
  val configuration: PortConfiguration
  val targetPortNumber: Int
  val counterpartPortNumber: Int
  val labels: Set<String>
  val presentation: PortPresentation
}

sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  open class Error(val message: String) : PortForwardingResult()
  class PortAlreadyForwarded(portNumber: Int) : Error("Port $portNumber is already forwarded")
  class DeclinedByUsers(portNumber: Int) : Error("Forwarding of port $portNumber was declined")
  class CyclicForwardingError(portNumber: Int) : Error("Forwarding port $portNumber would forward it back to itself")
  class PortOutOfValidRange(portNumber: Int, range: IntRange) : Error("Port $portNumber is out of the valid range $range")
}

class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : Exception(message)

interface PortForwardingManager {
  fun isPortForwardingEnabled(): Boolean
  fun removePort(port: ForwardedPort): Boolean
  fun getPorts(): List<ForwardedPort>
  fun getPorts(label: String): List<ForwardedPort>
  fun getPorts(hostPortNumber: Int): List<ForwardedPort>
}

/** The ports forwarded for one client session. */
interface PerClientPortForwardingManager {
  fun getPorts(): List<ForwardedPort>

  companion object {
    fun getInstance(session: ClientAppSession): PerClientPortForwardingManager = session.service()
  }
}

/** Told of every change of a client's forwarded ports. */
interface PerClientPortListener {
  fun portAdded(session: ClientAppSession, port: ForwardedPort)
  fun portRemoved(session: ClientAppSession, port: ForwardedPort)
  fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?)
  fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?)
  fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?)
  fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?)
  fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?)
  fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String)
  fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState)
}
