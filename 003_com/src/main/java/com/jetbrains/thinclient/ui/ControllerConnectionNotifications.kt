package com.jetbrains.thinclient.ui

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The dialogs the controlling client is shown when its connection to the host ends; [onClose] runs once one is closed. */
object ControllerConnectionNotifications {
  suspend fun showOtherControllerConnectedDialog(onClose: () -> Unit) =
    show("Disconnected", DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).text(), onClose)

  suspend fun showRemoteDevErrorDialog(message: String, onClose: () -> Unit) = show("Remote development error", message, onClose)

  private suspend fun show(title: String, message: String, onClose: () -> Unit) =
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      Messages.showErrorDialog(message, title)
      onClose()
    }
}
