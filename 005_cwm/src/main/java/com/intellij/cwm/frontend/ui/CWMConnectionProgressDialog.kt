package com.intellij.cwm.frontend.ui

import com.intellij.cwm.guest.users.UserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The progress dialog shown while a guest connects; [cs] runs its UI updates, and the users on both
 * ends are shown once the connection reports them.
 */
class CWMConnectionProgressDialog(val cs: CoroutineScope) {
  var localUser: UserInfo? = null
    private set
  var remoteUser: UserInfo? = null
    private set

  fun consumeUserInfos(local: UserInfo?, remote: UserInfo?) {
    localUser = local
    remoteUser = remote
  }
}
