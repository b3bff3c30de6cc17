package com.intellij.cwm.frontend.users

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.UnattendedHostControlModel
import com.jetbrains.rd.util.reactive.Property

/** The client's control of an unattended host: the control session, once one is open. */
class ThinClientUnattendedHostControlHost {
  val session = Property<UnattendedHostControlSession?>(null)

  companion object {
    @JvmStatic
    fun getInstance(): ThinClientUnattendedHostControlHost =
      ApplicationManager.getApplication().getService(ThinClientUnattendedHostControlHost::class.java)
  }
}

/** A control session and its model, once bound. */
class UnattendedHostControlSession {
  var model: UnattendedHostControlModel? = null
}

/** An action that removes [user] from the remote-control session. */
internal fun createKickAction(session: RemoteControlSession, user: RdUserModel): AnAction = object : AnAction("Remove ${user.name}") {
  override fun actionPerformed(e: AnActionEvent) = session.kick.fire(user.userId)
}
