package com.intellij.cwm.frontend.notifications

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/** The dialogs a guest is shown when its session ends or changes; [onClose] runs once the dialog is closed. */
object GuestNotifications {
  fun showGuestLimitReachedDialog(onClose: (() -> Unit)?) = show("Cannot join", "The session has reached its limit of guests.", onClose)
  fun showNoRetriesLeftDialog(onClose: (() -> Unit)?) = show("Connection lost", "Could not reconnect to the host.", onClose)
  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)?) = show("Session not found", message, onClose)
  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)?) = show("Connection declined", message, onClose)
  fun showFreeSessionEndedDialog(onClose: (() -> Unit)?) = show("Session ended", "The free session time is over.", onClose)
  fun showKickedByHostDialog(onClose: (() -> Unit)?) = show("Session ended", "The host removed you from the session.", onClose)
  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)?) = show("Session ended", message ?: "The host ended the session.", onClose)
  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)?) = show("Session ended", message ?: "The host is exiting.", onClose)
  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)?) = show("Connection error", message, onClose)

  fun showFollowingStoppedNotification(project: Project) =
    Messages.showMessageDialog(project, "You stopped following, as the user asked.", "Following stopped", null)

  private fun show(title: String, message: String?, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(message, title)
    onClose?.invoke()
  }
}
