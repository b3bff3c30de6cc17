/*
 * Reports the value string of every CWMHostNotifications.DisplayId constant as a balloon id for
 * the statistics BalloonIdsHolder interface.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder

@Suppress("UnstableApiUsage")
class CwmHostBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    // The list follows the enum's declaration order and includes duplicate strings if several
    // constants share one.
    return CWMHostNotifications.DisplayId.values().map { it.value }
  }
}
