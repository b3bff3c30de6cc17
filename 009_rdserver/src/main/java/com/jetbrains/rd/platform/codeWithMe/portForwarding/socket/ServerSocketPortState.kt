package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

/** Whether the client could open the server socket of a forwarded port. */
sealed class ServerSocketPortState {
  class Assigned(val port: Int) : ServerSocketPortState()
  class FailedToAssign(val reason: String) : ServerSocketPortState()
  object NotAssigned : ServerSocketPortState()
}
