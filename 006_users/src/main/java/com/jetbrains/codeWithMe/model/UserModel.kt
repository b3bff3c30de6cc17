package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/** The session's users as the host shares them with a client, and the client's requests about following. */
class UserModel {
  val users = ViewableMap<RdUserId, RdUserModel>()
  val userProperties = ViewableMap<RdUserId, RdUserProperties>()

  /** The users following this client. */
  val followers = ViewableList<RdUserId>()

  /** The user this client follows, if any. */
  val follow = Property<RdUserId?>(null)
  val followingRequest = Signal<RdUserFollowingRequest>()
  val stopFollowingRequest = Signal<RdUserId>()
  val followingRetarget = Signal<RdUserFollowingRetarget>()
  val jumpTo = Signal<RdUserId>()
}

/** A request that [userId] be followed, at once when [force] is set. */
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)

/** The lead [fromUser] began following [toUser], so its followers follow [toUser] now. */
data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)
