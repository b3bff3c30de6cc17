package com.intellij.cwm.plugin.ui

/** The host's notifications; each balloon is shown under its display id. */
object CWMHostNotifications {
  enum class DisplayId(val value: String) {
    FollowingRetarget("cwm.host.following.retarget"),
    FollowRequest("cwm.host.follow.request"),
  }
}
