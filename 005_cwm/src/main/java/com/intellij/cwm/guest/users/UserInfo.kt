package com.intellij.cwm.guest.users

import com.jetbrains.codeWithMe.model.ClientInfo

/** A user as the guest's UI shows it. */
data class UserInfo(val name: String, val clientId: String)

object UserInfoConverter {
  fun toUserInfo(info: ClientInfo): UserInfo = UserInfo(info.userName, info.clientId)
}
