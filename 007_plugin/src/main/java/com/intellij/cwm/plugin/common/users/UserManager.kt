package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/** The users of the project's session: who is there, who follows this user, and whom it follows. */
abstract class UserManager(protected val project: Project) : LifetimedService() {
  abstract val cwmActionsAllowed: Boolean

  /** The registered users, by id, each with whether it is connected now. */
  protected val connectableUsers = ViewableMap<RdUserId, ConnectableUser>()

  protected val followersList = ViewableList<RdUserModel>()

  /** The users following this one. */
  val followers: IViewableList<RdUserModel> get() = followersList

  protected val leadProperty = Property<RdUserModel?>(null)

  /** The user this one follows, if any. */
  val lead: IPropertyView<RdUserModel?> get() = leadProperty

  /** The lead as it was before the last change of following. */
  protected var recentLead: IPropertyView<RdUserModel?> = Property(null)

  private val meProperty = Property<RdUserModel?>(null)

  /** This client's own user, once registered. */
  val me: IPropertyView<RdUserModel?> get() = meProperty

  protected val sessionEnabledProperty = Property(false)

  /** Whether the session is on, so that users can be followed. */
  val sessionEnabled: IPropertyView<Boolean> get() = sessionEnabledProperty

  /** Registers [user] until [lifetime] ends. */
  protected fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    connectableUsers[user.userId] = ConnectableUser(user, Property(false))
    if (user.userId.clientIdValue == ClientId.current.value) meProperty.value = user
    lifetime.onTermination {
      if (connectableUsers[user.userId]?.user == user) connectableUsers.remove(user.userId)
      if (meProperty.value == user) meProperty.value = null
    }
  }

  abstract fun jumpTo(user: RdUserModel)
  abstract fun startFollowing(user: RdUserModel)
  abstract fun stopFollowing()
  abstract fun requestFollowing(user: RdUserModel, force: Boolean)
  abstract fun requestStopFollowing(user: RdUserModel)
  abstract fun getUserById(id: RdUserId): RdUserModel?
  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?

  /** The actions offered on [user]: follow (or stop following) and jump to it. */
  open fun createUserActions(user: RdUserModel): List<AnAction> {
    val follow = if (lead.value == user) UserAction("Stop Following") { stopFollowing() }
    else UserAction("Follow ${user.name}") { startFollowing(user) }
    return listOf(follow, UserAction("Jump to ${user.name}") { jumpTo(user) })
  }

  private class UserAction(text: String, private val perform: () -> Unit) : AnAction(text) {
    override fun actionPerformed(e: AnActionEvent) = perform()
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): UserManager = project.getService(UserManager::class.java)
  }
}

/** The host's own user, whose id is the host's client id. */
val RdUserModel.isHost: Boolean get() = userId.clientIdValue == ClientId.localId.value
