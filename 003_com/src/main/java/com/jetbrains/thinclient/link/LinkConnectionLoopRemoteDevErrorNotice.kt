package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.backend.errors.RemoteDevException
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications

private suspend fun LinkConnectionLoop.showRemoteDevErrorNotice(e: Throwable) {
    val message = (e as RemoteDevException).errorText()
    ControllerConnectionNotifications.showRemoteDevErrorDialog(message = message) { terminate() }
}
