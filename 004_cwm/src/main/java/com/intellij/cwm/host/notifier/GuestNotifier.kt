package com.intellij.cwm.host.notifier

/** Tells the session's server that a guest connected or disconnected, and over which transport. */
interface GuestNotifier {
  fun onGuestConnected(transport: String, clientAnonymizedInstallId: String, connectedClientMoniker: String?,
                       connectedUserSubject: String?)

  fun onGuestDisconnected(transport: String, clientConnectionDurationInMillis: Long, disconnectReason: String,
                          clientAnonymizedInstallId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?)
}

/** Hands out the notifier of a session, if it has one. */
interface GuestNotifierProvider {
  fun notifier(): GuestNotifier?
}
