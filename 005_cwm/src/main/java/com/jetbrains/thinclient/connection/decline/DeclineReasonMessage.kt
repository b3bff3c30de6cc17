package com.jetbrains.thinclient.connection.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason

/** What the user is told when the host declines the connection for [reason]. */
class DeclineReasonMessage(private val reason: ConnectionDeclineReason) {
  fun text(): String = when (reason) {
    ConnectionDeclineReason.UserDeclined -> "The host declined the connection."
    ConnectionDeclineReason.HostExit -> "The host is exiting."
    ConnectionDeclineReason.OtherControllerLaunched -> "Another controller connected to the host."
    ConnectionDeclineReason.GuestLimitReached -> "The session has reached its limit of guests."
  }
}
