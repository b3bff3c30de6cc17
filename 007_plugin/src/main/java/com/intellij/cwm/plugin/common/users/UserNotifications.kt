package com.intellij.cwm.plugin.common.users

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.ui.messages.MessagesService
import com.jetbrains.codeWithMe.model.RdUserModel

/** What a user is told of requests to follow and of changes of whom it follows. */
object UserNotifications {
  /** Asks whether to follow [user], who asked for it; a forced request is followed without asking. */
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, follow: () -> Unit) {
    if (force || MessagesService.getInstance().showMessageDialog(project, "${user.name} asks you to follow them.", "Follow",
                                                                 arrayOf("Follow", "Ignore"), null, null) == 0) {
      follow()
    }
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    Messages.showMessageDialog(project, "${fromUser.name} now follows ${toUser.name}; so do you.", "Following", null)
  }
}
