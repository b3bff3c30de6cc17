package com.intellij.cwm.host.session.join

import com.intellij.cwm.host.notifier.GuestNotifierProvider

/** The data behind a join link the host handed out: here, who to tell of guests coming and going. */
class HostJoinLinkData(private val notifierProvider: GuestNotifierProvider?) {
  fun notifierProvider(): GuestNotifierProvider? = notifierProvider
}
