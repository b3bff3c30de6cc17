// Stand-in for the host (the IDE platform): usage statistics of the IDE's life cycle, written to the log.
package com.intellij.featureStatistics.fusCollectors

import com.intellij.openapi.diagnostic.Logger

object LifecycleUsageTriggerCollector {
  private val LOG = Logger.getInstance(LifecycleUsageTriggerCollector::class.java)

  @JvmStatic
  fun onIdeStart() {
    LOG.info("IDE started")
  }
}
