package com.jetbrains.rdserver.unattendedHost.status

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Renews the host's status (the time it was last seen running) while the host runs.
 */
object UnattendedHostRecentTrackingHelper {
  private const val RENEWAL_SECONDS = 60L
  private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "Host status renewal").apply { isDaemon = true } }
  private var renewal: ScheduledFuture<*>? = null

  @Volatile
  var lastRenewalMillis: Long = 0
    private set

  @JvmStatic
  @Synchronized
  fun startCommonStatusRenewal() {
    if (renewal != null) return
    renewal = executor.scheduleAtFixedRate({ lastRenewalMillis = System.currentTimeMillis() }, 0, RENEWAL_SECONDS, TimeUnit.SECONDS)
  }
}
