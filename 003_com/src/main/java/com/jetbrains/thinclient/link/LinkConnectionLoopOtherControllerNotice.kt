package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications

private suspend fun LinkConnectionLoop.showOtherControllerNotice() {
  ControllerConnectionNotifications.showOtherControllerConnectedDialog { terminate() }
}
